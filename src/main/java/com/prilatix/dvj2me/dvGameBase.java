package com.prilatix.dvj2me;

import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;
import unnamed.MessageBox;
import unnamed.TouchRegion;

/**
 * dvGameBase; a standard game base with a message box, touch handling and a game canvas.
 * This provides a good starting point for most game types.
 * All variables are public to make use in subclasses fast and easy.
 */

public abstract class dvGameBase extends MIDlet {
	/**
	 * Set only through requestExit; nothing in this class clears it, so it stays set once raised.
	 */
	public boolean exitRequested = false; //set by requestExit
	public MessageBox messageBox = null; //a generic message box
	public TouchRegion touchRegion = null;
	public GameCanvas canvas = null; //a game screen for handling game loop
	/**
	 * The content fields describe the drawable area and the screen fields the full display; layout
	 * code positions controls from the content area.
	 */
	public short contentWidth, contentHeight, contentLeft, contentTop, //area of screen that can be drawn
						screenWidth, screenHeight,
						contentCenterX, screenCenterY, screenCenterX, contentCenterY,
						leftButtonX, centerButtonX, rightButtonX, buttonY;
	public byte state = 0, variant = 0;
	public short stateTicks = 0;
	public String scoreText = ""; //convenience text buffer for output to screen

	public dvGameBase() {
		//clean up mess from phone initializing
		System.gc();
		// Created in the base constructor, so touchRegion is non-null before any subclass
		// constructor body runs.
		touchRegion = new TouchRegion();
	}
	/**
	Flag that the game should exit
	*/
	public final void requestExit() {
		exitRequested = true;
	}
/**
	* shutdown; destroy game and return control to user/phone
	*/
	public abstract void shutdown();
}
