/*
 * Carries a list of ShowlistBean results as one Serializable object, so it can go into an Intent
 * extra and be read back whole.
 */
package com.velnezo.sangamam;

import java.io.Serializable;
import java.util.ArrayList;

public class DataWrapper implements Serializable{

	private static final long serialVersionUID = 1L;
	private ArrayList<ShowlistBean> resultItems;
	public DataWrapper(ArrayList<ShowlistBean> data) {
		this.resultItems = data;
	}
	public ArrayList<ShowlistBean> getResultItems() {
		return resultItems;
	}

}
