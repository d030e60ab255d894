#version 410 core

#ifdef VERTEX
layout(location = 0) in vec3 position;
layout(location = 2) in vec4 color;

uniform mat4 projection;
uniform mat4 modelview;

out vec4 vColor;

void main() {
	gl_Position = projection * modelview * vec4(position, 1.0);
	vColor = color;
}
#endif

#ifdef FRAGMENT
in vec4 vColor;

layout(location = 0) out vec4 fragColor;

void main() {
	fragColor = vColor;
}
#endif
