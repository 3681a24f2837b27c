/*
 * Builds a row of bitmaps from label images and the decimal digits of a number, drawn with
 * Res.font_white, and places the row by alignment. Each constructor and each setter that changes
 * the content (setNumber, setOrder, setLogo) calls buildImagesSequence. That method refills
 * img_bmp, sums the widths into all_w and then calls updateCoords. updateCoords turns init_x,
 * init_y, the alignment and all_w into img_point. setAlignment skips the rebuild and only
 * recomputes the position.
 */
package com.zaldaren.bubble_birds_2_free.component;

import com.zaldaren.bubble_birds_2_free.Consts;
import com.zaldaren.bubble_birds_2_free.engine.Bitmap;
import com.zaldaren.bubble_birds_2_free.res.Res;

/**
 * Image made of label bitmaps and the digits of a number
 */
public class imgConst
{

    private XYPoint img_point;
    
    private int init_x;
    private int init_y;
    // -1 if there is no number to show
    private int curr_number = -1;
    // 1 - left-side
    // 3 - center
    // 2 - right-side
    private int alignment = Consts.LTR;

    /**
     * When true, the digits come before the labels in img_bmp; otherwise the labels come first.
     */
    private boolean reverce_order = false;
    private boolean elt_state = true;

    /**
     * Total width of every bitmap in img_bmp, used by updateCoords to shift the row for center or
     * right alignment.
     */
    private int all_w = 0;
    private Bitmap labels[];
    private Bitmap digits[];
    private Bitmap img_bmp[];

    public imgConst( Bitmap lbls[], int number, int x, int y, int new_alignment )
    {
    	labels = lbls;
    	curr_number = number;
    	init_x = x;
    	init_y = y;
    	alignment = new_alignment;
    	buildImagesSequence();
    }

    public imgConst( int number, int x, int y, int new_alignment )
    {
    	labels = new Bitmap[0];
    	curr_number = number;
    	init_x = x;
    	init_y = y;
    	alignment = new_alignment;
    	buildImagesSequence();
    }

    
    public imgConst( Bitmap lbl, int number, int x, int y, int new_alignment )
    {
        labels = new Bitmap[1];
        labels[0] = lbl;
        curr_number = number;
        init_x = x;
        init_y = y;
        alignment = new_alignment;
        buildImagesSequence();
    }

    /**
     * Alignment is not set here, so it keeps the field default Consts.LTR.
     */
    public imgConst( Bitmap lbl, int x, int y )
    {
        labels = new Bitmap[1];
        labels[0] = lbl;
        curr_number = -1;
        init_x = x;
        init_y = y;
    	buildImagesSequence();
    }

    public boolean getEltState() {
        return elt_state;
    }
    public void setEltState(boolean new_state) {
        elt_state = new_state;
    }

    public Bitmap[] get_bitmap() {
        return img_bmp;
    }

    /**
     * Replaces only the last label and rebuilds; this needs at least one label, which the
     * number-only constructor does not provide.
     */
    public void setLogo(Bitmap newLogo)
    {
    	labels[labels.length - 1] = newLogo;
    	buildImagesSequence();
    }

    /**
     * Measures the last label, so it has the same need for a non-empty labels array as setLogo.
     */
    public int get_label_width()
    {
        return labels[labels.length - 1].getWidth();
    }

    public int get_label_height()
    {
        return labels[labels.length - 1].getHeight();
    }

    public XYPoint getImgPoint() {
        return img_point;
    }
    public void setImgPoint(int x, int y) {
        img_point.set(x, y);
    }

    /**
     * Content and all_w are unchanged, so only the position has to be recomputed.
     */
    public void setAlignment( int new_align )
    {
        alignment = new_align;
        updateCoords();
    }
    
    public void setOrder( boolean new_order )
    {
    	reverce_order = new_order;
    	buildImagesSequence();
    }
    
    public int getNumber()
    {
    	return curr_number;
    }
    
    public void setNumber( int new_number )
    {
    	curr_number = new_number;
    	buildImagesSequence();
    }
    
    private void buildImagesSequence()
    {
    	all_w = 0;
    	if ( curr_number != -1 )
    	{
    		// Each character is parsed as one digit, so the number must be -1 or non-negative; for
    		// example, 120 becomes the three font bitmaps for 1, 2 and 0.
    		String number_text = "" + curr_number;
    		digits = new Bitmap[ number_text.length() ];
    		for ( int i = 0; i < number_text.length(); ++i )
    		{
    			int digit = Integer.parseInt( number_text.substring(i, i+1) );
    			digits[i] = Res.font_white[digit];
    		}
    	}
    	else
    	{
    		digits = new Bitmap[0];
    	}
    	
    	// Sized to hold every label and every digit, so the second branch of each loop indexes
    	// past the first group by subtracting its length.
    	img_bmp = new Bitmap[ digits.length + labels.length ];
    	if ( reverce_order )
    	{
    		for ( int i = 0; i < img_bmp.length; ++i )
    		{
    			if ( i < digits.length )
    			{
    				img_bmp[ i ] = digits[ i ];
    				all_w += digits[ i ].getWidth();
    			}
    			else
    			{
    				img_bmp[ i ] = labels[ i - digits.length ];
    				all_w += labels[ i - digits.length ].getWidth();
    			}
    		}
    	}
    	else
    	{
    		for ( int i = 0; i < img_bmp.length; ++i )
    		{
    			if ( i < labels.length )
    			{
    				img_bmp[ i ] = labels[ i ];
    				all_w += labels[ i ].getWidth();
    			}
    			else
    			{
    				img_bmp[ i ] = digits[ i - labels.length ];
    				all_w += digits[ i - labels.length ].getWidth();
    			}
    		}
    	}
    	updateCoords();
    }

    private void updateCoords()
    {
        // A fresh point is made on every rebuild, so a position given by setImgPoint is dropped
        // and a point got earlier from getImgPoint no longer tracks this element.
        img_point = new XYPoint();

        // For example, one 40-wide label and the digits 120 at 10 wide each give all_w 70; a
        // centered row with init_x 100 then starts at x 65.
        if ( alignment == Consts.LTR )
            img_point.set( init_x, init_y );
        else
        if ( alignment == Consts.CNTR )
            img_point.set( init_x - all_w/2 , init_y );
        else
        if ( alignment == Consts.RTL )
            img_point.set( init_x - all_w , init_y );
    }

}
