/*
 * Holds one show's schedule fields behind plain getters and setters, with no checks on any value.
 * The supporting-artist array is stored and returned as the same reference, so a caller that
 * changes it after set or get changes this show as well.
 */
package com.velnezo.sangamam;

import java.io.Serializable;

/**
 * One show, a row of Sheet1; Serializable so that lists of shows travel inside DataWrapper.
 */
public class ShowlistBean implements Serializable{

	/**
	 * Kept fixed at 1 so that a serialized list of shows stays readable after compatible edits to
	 * the fields; change it only when the stored form must stop being accepted.
	 */
	private static final long serialVersionUID = 1L;
	private String date;
	private String startTime;
	private String endTime;
	private String leadArtist;
	/**
	 * Five slots, null where the show has fewer supporting artists.
	 */
	private String[] supportingArtist;
	private String instrument;
	private String venue;
	private String address;

	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getLeadArtist() {
		return leadArtist;
	}
	public void setLeadArtist(String leadArtist) {
		this.leadArtist = leadArtist;
	}
	public String[] getSupportingArtist() {
		return supportingArtist;
	}
	/**
	 * Keeps the caller's array itself, not a copy. ShowListsTest pads these arrays to five slots
	 * with Arrays.copyOf, which fills the unused slots with null.
	 */
	public void setSupportingArtist(String[] supportingArtist) {
		this.supportingArtist = supportingArtist;
	}
	public String getInstrument() {
		return instrument;
	}
	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}
	public String getVenue() {
		return venue;
	}
	public void setVenue(String venue) {
		this.venue = venue;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}

}
