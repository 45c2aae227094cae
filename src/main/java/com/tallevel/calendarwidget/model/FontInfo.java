/*
 * Holds a font's name, path and size, set once in the constructor and read through getters.
 */
package com.tallevel.calendarwidget.model;

/**
 * Simple class for font info (name, path, size)
 */
public class FontInfo {
	protected String name;
	protected String path;
	protected float size;
	
	public FontInfo(String name, String path, float size){
		this.name = name;
		this.path = path;
		this.size = size;
	}

	public String getName() {
		return name;
	}
	
	public String getPath() {
		return path;
	}
	
	public float getSize(){
		return size;
	}
}
