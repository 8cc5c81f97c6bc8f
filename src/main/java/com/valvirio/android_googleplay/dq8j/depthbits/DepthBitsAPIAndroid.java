/*
 * Reads the OpenGL ES extension string from the current context and checks whether it lists 24-bit
 * depth buffer support.
 */
package com.valvirio.android_googleplay.dq8j.depthbits;

import android.opengl.GLES10;

public class DepthBitsAPIAndroid {
	public String GetGLESExtensions() {
		return GLES10.glGetString( GLES10.GL_EXTENSIONS ); 
	}

	public boolean DepthBufferIs24Bits() {
		String extensions = GetGLESExtensions();
		return extensions.contains("GL_OES_depth24");
	}
}
