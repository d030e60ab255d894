/*
 * Computes cellular noise from a seeded Random: each instance holds a shuffled permutation of
 * 0..255 that hashes integer cells to one of 256 random feature-point offsets. A sample finds the
 * nearest feature point among the 3x3 (or 3x3x3) cells around it. It then scans a 5-cell-wide
 * block around that cell for the distance to the nearest boundary with any other point, and
 * returns one minus that distance. genOctaves builds a series of instances from one seed, and
 * addRegion adds a scaled, amplitude-weighted grid of samples into an array.
 */
package net.minecraft.core.world.noise;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector2d;
import org.joml.Vector2dc;
import org.joml.Vector3d;
import org.joml.Vector3dc;

public class WorleyNoise implements Noise3D {

    /**
     * Output of the 2D getValue: distance holds one minus the edge distance, and index is derived
     * from the nearest point's jitter offset.
     */
    public static class Result {
        public double distance;
        public int index;
    }


    @NotNull
    private static final Vector2dc RANGE = new Vector2d(0.5, 1.0);
    @NotNull
    private static final Result DUMMY = new Result();

    public static @NotNull WorleyNoise @NotNull [] genOctaves(long seed, int numOctaves) {
        return genOctaves(seed, numOctaves, 0);
    }

    /**
     * Each pre-octave pulls three doubles and 256 bounded ints from the stream first, so the
     * octaves come from a later part of the seed's sequence than with preOctaves 0.
     */
    public static @NotNull WorleyNoise @NotNull [] genOctaves(long seed, int numOctaves, int preOctaves) {
        @NotNull Random random = new Random(seed);
        for (int i = 0; i < preOctaves; i++) {
            random.nextDouble();
            random.nextDouble();
            random.nextDouble();
            for (int j = 0; j < 256; j++) {
                random.nextInt(256 - j);
            }
        }
        @NotNull WorleyNoise @NotNull [] octaves = new WorleyNoise[numOctaves];
        for (int i = 0; i < numOctaves; i++) {
            octaves[i] = new WorleyNoise(random);
        }
        return octaves;
    }


    private final int @NotNull [] p = new int[512];
    /**
     * Feature point offset per hash value, each component in [0, 1) within its cell.
     */
    private final double @NotNull [] @NotNull [] jitter;
    /**
     * Offsets in [0, 256) that addRegion adds to its sample coordinates; getValue does not apply
     * them.
     */
    public final double xo;
    public final double yo;
    public final double zo;

    public WorleyNoise(@NotNull Random random) {
        xo = random.nextDouble() * 256.0F;
        yo = random.nextDouble() * 256.0F;
        zo = random.nextDouble() * 256.0F;
        for (int i = 0; i < 256; ++i) {
            p[i] = i;
        }
        // Each step swaps slot i with a random slot from i to 255, and later steps never touch
        // slot i again, so copying it to i + 256 right away gives the final mirror.
        for (int i = 0; i < 256; ++i) {
            int newI = random.nextInt(256 - i) + i;
            int temp = p[i];
            p[i] = p[newI];
            p[newI] = temp;
            p[i + 256] = p[i];
        }

        jitter = new double[256][3];
        for (int i = 0; i < 256; ++i) {
            jitter[i][0] = random.nextDouble();
            jitter[i][1] = random.nextDouble();
            jitter[i][2] = random.nextDouble();
        }
    }

    @Override
    public @NotNull Vector2dc getRange2D() {
        return RANGE;
    }

    @Override
    public @NotNull Vector2dc getRange3D() {
        return RANGE;
    }

    public void getValue(double x, double z, @NotNull Result result) {
        @NotNull Vector2dc ip = new Vector2d(x, z).floor();
        @NotNull Vector2dc fp = new Vector2d(x - ip.x(), z - ip.y());
        @NotNull Vector2d mg = new Vector2d();
        @NotNull Vector2d mr = new Vector2d();
        double md = Double.POSITIVE_INFINITY;
        int index = 0;

        @NotNull Vector2d g = new Vector2d();
        @NotNull Vector2d o = new Vector2d();
        @NotNull Vector2d r = new Vector2d();
        @NotNull Vector2d pos = new Vector2d();

        // First pass: r = cell offset + jitter - fraction is the vector from the sample to the
        // feature point of each of the 9 nearest cells; the smallest squared length wins, and mg
        // keeps that cell's integer offset.
        for (int i = -1; i <= 1; ++i) {
            for (int j = -1; j <= 1; ++j) {
                g.set(i, j);


                int h = hash((int) ip.x() + (int) Math.floor(g.x), (int) ip.y() + (int) Math.floor(g.y));
                o.set(jitter[h & 0xFF][0], jitter[h & 0xFF][1]);

                g.add(o, r).sub(fp);

                double d = r.dot(r);
                if (d < md) {
                    md = d;
                    mr.set(r);
                    mg.set(g);
                    // Example: jitter (0.37, 0.82) gives 3 + 8 = 11, so index always lies in
                    // 0..18.
                    index = (int) (o.x * 10) + (int) (o.y * 10);
                }
            }
        }

        // Second pass: for each point in the 5x5 cells around the winning cell, the midpoint (mr +
        // r) / 2 projected on the unit direction from mr to r is the sample's distance to their
        // bisector; the nearest point itself is skipped by the squared-separation test.
        md = Double.POSITIVE_INFINITY;
        for (int i = -2; i <= 2; ++i) {
            for (int j = -2; j <= 2; ++j) {
                g.set(mg).add(i, j);
                int h = hash((int) ip.x() + (int) Math.floor(g.x), (int) ip.y() + (int) Math.floor(g.y));
                o.set(jitter[h & 0xFF][0], jitter[h & 0xFF][1]);

                g.add(o, r).sub(fp);

                pos.set(mr).sub(r);
                if (pos.dot(pos) > 0.00001) {
                    g.set(mr).add(r).mul(0.5);
                    o.set(r).sub(mr).normalize();
                    md = Math.min(md, g.dot(o));
                }
            }
        }
        result.distance = 1 - md;
        result.index = index;

    }

    @Override
    public double getValue(double x, double z) {
        getValue(x, z, DUMMY);
        return DUMMY.distance;
    }

    @Override
    public double @NotNull [] addRegion(double @Nullable [] out, double x, double z, int xSize, int zSize, double xScale, double zScale, double amplitude) {
        if (out == null || out.length != xSize * zSize) {
            out = new double[xSize * zSize];
        }

        int i = 0;
        for (int xi = 0; xi < xSize; ++xi) {
            double xx = (x + xi) * xScale + xo;
            for (int zi = 0; zi < zSize; ++zi) {
                double zz = (z + zi) * zScale + zo;
                out[i++] += getValue(xx, zz) * amplitude;
            }
        }
        return out;
    }

    @Override
    public double getValue(double x, double y, double z) {
        @NotNull Vector3dc ip = new Vector3d(x, y, z).floor();
        @NotNull Vector3dc fp = new Vector3d(x - ip.x(), y - ip.y(), z - ip.z());
        @NotNull Vector3d mg = new Vector3d();
        @NotNull Vector3d mr = new Vector3d();
        // 8.0 exceeds the squared distance to the point in the sample's own cell, which is below 3
        // because each component of jitter minus fraction lies in (-1, 1), so a nearest point is
        // always found; in the second pass the 8.0 keeps the result at or above -7.
        double md = 8.0;
        int index = 0;

        @NotNull Vector3d g = new Vector3d();
        @NotNull Vector3d o = new Vector3d();
        @NotNull Vector3d r = new Vector3d();
        @NotNull Vector3d pos = new Vector3d();


        for (int i = -1; i <= 1; ++i) {
            for (int j = -1; j <= 1; ++j) {
                for (int k = -1; k <= 1; ++k) {
                    g.set(i, j, k);
                    int h = hash((int) ip.x() + i, (int) ip.y() + j, (int) ip.z() + k);
                    o.set(jitter[h & 0xFF][0], jitter[h & 0xFF][1], jitter[h & 0xFF][2]);

                    g.add(o, r).sub(fp);


                    double d = r.dot(r);
                    if (d < md) {
                        md = d;
                        mr.set(r);
                        mg.set(g);
                        index = (int) (o.x * 10) + (int) (o.y * 10) + (int) (o.z * 10);
                    }
                }
            }
        }

        md = 8.0;
        for (int i = -2; i <= 2; ++i) {
            for (int j = -2; j <= 2; ++j) {
                for (int k = -2; k <= 2; ++k) {
                    g.set(mg).add(i, j , k);
                    int h = hash((int) ip.x() + (int) Math.floor(g.x), (int) ip.y() + (int) Math.floor(g.y), (int) ip.z() + (int) Math.floor(g.z));
                    o.set(jitter[h & 0xFF][0], jitter[h & 0xFF][1], jitter[h & 0xFF][2]);

                    g.add(o, r).sub(fp);

                    pos.set(mr).sub(r);
                    if (pos.dot(pos) > 0.00001) {
                        g.set(mr).add(r).mul(0.5);
                        o.set(r).sub(mr).normalize();
                        md = Math.min(md, g.dot(o));
                    }
                }
            }
        }
        return 1 - md;
    }

    @Override
    public double @NotNull [] addRegion(double @Nullable [] out, double x, double y, double z, int xSize, int ySize, int zSize, double xScale, double yScale, double zScale, double amplitude) {
        if (out == null || out.length != xSize * ySize * zSize) {
            out = new double[xSize * ySize * zSize];
        }
        int i = 0;
        for (int xi = 0; xi < xSize; ++xi) {
            double xx = (x + xi) * xScale + xo;
            for (int zi = 0; zi < zSize; ++zi) {
                double zz = (z + zi) * zScale + zo;
                for (int yi = 0; yi < ySize; ++yi) {
                    double yy = (y + yi) * yScale + yo;
                    out[i++] += getValue(xx, yy, zz) * amplitude;
                }
            }
        }
        return out;
    }

    /**
     * + binds tighter than &, so the sum is masked to 0..255 before indexing and a negative x
     * still lands in range, e.g. -1 + 0 gives 255.
     */
    private int hash(int x, int z) {
        return p[x + p[z & 0xff] & 0xff];
    }

    private int hash(int x, int y, int z) {
        return p[x + p[z + p[y & 0xff] & 0xff] & 0xff];
    }

}
