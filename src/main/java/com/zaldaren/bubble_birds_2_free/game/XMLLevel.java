/*
 * Reads a level layout from the resource /levels/<n>.xml with SAX, appending one bird type per
 * slot to the caller's Vector and recording the background, start y and bird count. loadLevel
 * lazily creates one shared instance, and parseLevel reshuffles the colour mapping before each
 * parse. The static getters return -1 until the first load. The Level element must come before
 * BlocksList, because its rowsCount sets how many slots BlocksList reads. The background index is
 * also copied to DataManager.bgIndex.
 */
package com.zaldaren.bubble_birds_2_free.game;

import com.zaldaren.bubble_birds_2_free.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLLevel {
	
	/**
	 * A permutation of 0 to 5 that remaps bird types 0 to 5, reshuffled for each level.
	 */
	public int[] mixArray = {0,0,0,0,0,0};
	
	private int bg_type;
	private int init_y;
	private int birdsNumber;
	
	private Vector birdsVector;
	
	/**
	 * Fields are not reset between loads, so an attribute missing from a level keeps the previous
	 * level's value.
	 */
	private static XMLLevel parser;
	
	private XMLLevel() {
		
	}
	
	public static void loadLevel(int lvl_nmb, Vector birdsVector) {
		if(parser == null) {
			parser = new XMLLevel();
		}
		// The vector is not cleared here; birds are appended after any existing entries.
		parser.birdsVector = birdsVector;
		parser.parseLevel(lvl_nmb);
	}
	
	public static int getBgType() {
		return (parser != null) ? parser.bg_type : -1;
	}
	
	public static int getInitY() {
		return (parser != null) ? parser.init_y : -1;
	}
	
	public static int getBirdsNumber() {
		return (parser != null) ? parser.birdsNumber : -1;
	}
	
	static class LevelHandler extends DefaultHandler {
		private String tmpAttr;
		private boolean startDocument;
		private boolean endDocument;
		
		private final XMLLevel xmlLevel;
		
		LevelHandler(XMLLevel level) {
			xmlLevel = level;
			this.startDocument = false;
			this.endDocument = false;
		}
		
		public void startDocument() {
			this.startDocument = true;
		}
		
		public void endDocument() {
			this.endDocument = true;
		}
		
		public void startElement(String uri, String name, String qName, Attributes atts) {
			if (!this.startDocument) {
				return;
			}
			// Uses the qualified name, since a parser that is not namespace aware may pass an
			// empty local name.
			name = qName;
			
			try {
				if (name.equals("Level")) {
					tmpAttr = atts.getValue("backgroundImage");
					if (tmpAttr != null) {
						xmlLevel.bg_type = Integer.parseInt(atts.getValue("backgroundImage"));
						
						DataManager.bgIndex = xmlLevel.bg_type;
					}
					
					if(atts.getValue("screensCount") != null) {
						int screensCount = Integer.parseInt(atts.getValue("screensCount"));
						// Each screen is 480 high; screensCount 1 gives 0 and 3 gives 480 - 1440 =
						// -960.
						xmlLevel.init_y = 480 - (screensCount * 480);
					}
					
					if(atts.getValue("rowsCount") != null) {

						// Twelve birds per row, so rowsCount 5 gives 60 slots.
						xmlLevel.birdsNumber = Integer.parseInt(atts.getValue("rowsCount"))*12;
					}
					
					
				} else if(name.equals("BlocksList")) {
					String tmp_bird;
					int bird_type;
					// A missing bN attribute gives null, so toString throws and tmp_bird stays "",
					// which adds "-1". Non-numeric text leaves bird_type 0, which adds
					// mixArray[0].
					for(int i = 1; i <= xmlLevel.birdsNumber; i++) {
						tmp_bird = "";
						bird_type = 0;
						try {
							tmp_bird = atts.getValue("b"+i).toString();
							bird_type = Integer.parseInt(tmp_bird);
						} catch(Exception e) {
						}
						
						if((tmp_bird != null) && !tmp_bird.equals("")) {
							xmlLevel.birdsVector.addElement("" + xmlLevel.mixBubbles(xmlLevel.mixArray, bird_type));
						} else {
							xmlLevel.birdsVector.addElement("-1");
						}
					}
				}
			} catch(Exception e) {
			}
		}
	}
	
	private void parseLevel(int lvl_nmb) {
		initMixing(mixArray);
		
		InputStream is = getClass().getResourceAsStream("/levels/" + lvl_nmb + ".xml");

		// A missing resource leaves the vector and the fields unchanged.
		if (is == null) {
			return;
		}
		
		LevelHandler lh = new LevelHandler(this);
		
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();
			parser.parse(is, lh);
		} catch (ParserConfigurationException e) {
			Utils.log("!!! parse error1");
		} catch (SAXException e) {
			Utils.log("!!! parse error2");
		} catch (IOException e) {
			Utils.log("!!! parse error3");
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Utils.log("!!! parse error4");
				}
			}
		}
	}
	
	public void initMixing(int[] array) {
		int tmp;
		int l = array.length;
		for(int i = 0; i < l; i++)
			array[i] = i;
		for(int i = 0; i < l; i++) {
			// abs keeps the index in 0 to l-1 even when the remainder is negative.
			int j = Math.abs(Utils.random()%l);
			tmp = array[i];
			array[i] = array[j];
			array[j] = tmp;
		}
	}
	
	public int mixBubbles(int[] array, int val) {
		// Types below the array length are looked up in the mixArray field; others, such as 7,
		// pass through unchanged.
		if(val < array.length)
			return mixArray[val];
		return val;
	}

}
