// Stand-in for the game's item registry: the items the project's files name. Item ids follow the
// 256 block ids.
package net.minecraft.core.item;

/**
 * Ids here run up from 256 in name order, unlike the game's own item ids, so nothing should depend
 * on an item's number.
 */
public class Items {
	public static final Item AMMO_PEBBLE = new Item("ammo_pebble", 256);
	public static final Item BONE = new Item("bone", 257);
	public static final Item BRICK_CLAY = new Item("brick_clay", 258);
	public static final Item CHAINLINK = new Item("chainlink", 259);
	public static final Item CLAY = new Item("clay", 260);
	public static final Item CLOTH = new Item("cloth", 261);
	public static final Item COAL = new Item("coal", 262);
	public static final Item DIAMOND = new Item("diamond", 263);
	public static final Item DOUGH = new Item("dough", 264);
	public static final Item DUST_GLOWSTONE = new Item("dust_glowstone", 265);
	public static final Item DUST_REDSTONE = new Item("dust_redstone", 266);
	public static final Item DYE = new Item("dye", 267);
	public static final Item FLINT = new Item("flint", 268);
	public static final Item FOOD_BREAD = new Item("food_bread", 269);
	public static final Item FOOD_FISH_COOKED = new Item("food_fish_cooked", 270);
	public static final Item FOOD_FISH_RAW = new Item("food_fish_raw", 271);
	public static final Item FOOD_PORKCHOP_COOKED = new Item("food_porkchop_cooked", 272);
	public static final Item FOOD_PORKCHOP_RAW = new Item("food_porkchop_raw", 273);
	public static final Item FOOD_VENISON_COOKED = new Item("food_venison_cooked", 274);
	public static final Item FOOD_VENISON_RAW = new Item("food_venison_raw", 275);
	public static final Item GUNPOWDER = new Item("gunpowder", 276);
	public static final Item INGOT_GOLD = new Item("ingot_gold", 277);
	public static final Item INGOT_IRON = new Item("ingot_iron", 278);
	public static final Item INGOT_STEEL_CRUDE = new Item("ingot_steel_crude", 279);
	public static final Item NETHERCOAL = new Item("nethercoal", 280);
	public static final Item OLIVINE = new Item("olivine", 281);
	public static final Item ORE_RAW_GOLD = new Item("ore_raw_gold", 282);
	public static final Item ORE_RAW_IRON = new Item("ore_raw_iron", 283);
	public static final Item QUARTZ = new Item("quartz", 284);
	public static final Item SLIMEBALL = new Item("slimeball", 285);
	public static final Item STRING = new Item("string", 286);
}
