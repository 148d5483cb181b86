package com.velnezo.sangamam;

/**
 * A card of MainActivity's list; MainActivity holds fields of it and calls nothing on it.
 */
public class CardsBean {

}
