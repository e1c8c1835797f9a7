/*
 * Loads bundled typefaces from the app's assets. Each method reads one font file from the font/
 * folder through the Context, keeps it in the field and returns it.
 */
package com.rs.kidslock.font;

import android.content.Context;
import android.graphics.Typeface;

public class Font {
	
	 /**
	  * Last typeface loaded, overwritten on every call.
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
