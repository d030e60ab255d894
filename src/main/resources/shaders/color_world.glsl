#version 410 core

#ifdef VERTEX
layout(location = 0) in vec3 position;
layout(location = 2) in vec4 color;

uniform mat4 projection;
uniform mat4 modelview;

out vec4 vColor;
out float vDistance;

void main() {
	vec4 viewPos = modelview * vec4(position, 1.0);
	gl_Position = projection * viewPos;
	vColor = color;
	vDistance = length(viewPos.xyz);
}
#endif

#ifdef FRAGMENT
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

in vec4 vColor;
in float vDistance;

layout(location = 0) out vec4 fragColor;

void main() {
	fragColor = vec4(mix(fogColor.rgb, vColor.rgb, fogFactor(vDistance)), vColor.a);
}
#endif
