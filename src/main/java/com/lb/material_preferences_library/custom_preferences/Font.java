/*
 * Loads bundled typefaces from the app's assets. Every method reads one font file under font/
 * through the given Context's AssetManager, stores it in the shared field and returns it.
 */
package com.lb.material_preferences_library.custom_preferences;

import android.content.Context;
import android.graphics.Typeface;

public class Font {
	
	 /**
	  * Holds the typeface loaded last; each call overwrites it.
	  */
	 Typeface font;
	public  Typeface Yekan(Context c)
	{
		 font= Typeface.createFromAsset(c.getAssets(), "font/BYekan.ttf");
		 return font;
	}
	
	public Typeface Kodak(Context c)
	{
		 font= Typeface.createFromAsset(c.getAssets(), "font/bkoodak.ttf");
		 return font;	
	}
	public Typeface Number(Context c)
	{
		 font= Typeface.createFromAsset(c.getAssets(), "font/Number.ttf");
		 return font;	
	}
	public Typeface Iran(Context c)
	{
		 font= Typeface.createFromAsset(c.getAssets(), "font/IRAN.ttf");
		 return font;	
	}
	public Typeface IranSans(Context c)
	{
		 font= Typeface.createFromAsset(c.getAssets(), "font/Is.ttf");
		 return font;	
	}
		
}
