#version 410 core

#ifdef VERTEX
layout(location = 0) in vec3 position;
layout(location = 1) in vec2 uv;
layout(location = 2) in vec4 color;
layout(location = 3) in vec2 light;

uniform mat4 projection;
uniform mat4 modelview;

out vec2 vUv;
out vec4 vColor;
out vec2 vLight;
out float vDistance;

void main() {
	vec4 viewPos = modelview * vec4(position, 1.0);
	gl_Position = projection * viewPos;
	vUv = uv;
	vColor = color;
	vLight = light;
	vDistance = length(viewPos.xyz);
}
#endif

#ifdef FRAGMENT
uniform sampler2D colortex;
uniform sampler2D lighttex;
uniform sampler2D emmisivetex;
uniform sampler2D colormasktex;

layout(std140) uniform Fog {
	vec4 fogColor;
	int fogMode; // FogState.Mode ordinal: 0 linear, 1 exp, 2 exp2
	float fogStart;
	float fogEnd;
	float fogDensity;
};

float fogFactor(float dist) {
	if (fogMode == 0) return clamp((fogEnd - dist) / (fogEnd - fogStart), 0.0, 1.0);
	if (fogMode == 1) return clamp(exp(-fogDensity * dist), 0.0, 1.0);
	return clamp(exp(-(fogDensity * dist) * (fogDensity * dist)), 0.0, 1.0);
}

in vec2 vUv;
in vec4 vColor;
in vec2 vLight;
in float vDistance;

layout(location = 0) out vec4 fragColor;

void main() {
	vec4 albedo = texture(colortex, vUv);
	if (albedo.a < 0.1) discard;
	// The vertex colour (biome tint) applies only where the mask is set.
	albedo.rgb *= mix(vec3(1.0), vColor.rgb, texture(colormasktex, vUv).r);
	// Emissive texels stay bright whatever the lightmap gives.
	vec3 light = max(texture(lighttex, vLight).rgb, texture(emmisivetex, vUv).rgb);
	vec3 rgb = albedo.rgb * light;
	fragColor = vec4(mix(fogColor.rgb, rgb, fogFactor(vDistance)), albedo.a * vColor.a);
}
#endif
