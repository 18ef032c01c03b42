/*
 * Holds the fields of one ID card as plain strings plus the photo as a Bitmap. Each value goes in
 * and out through its own getter and setter, with no checking or conversion, so values keep
 * whatever padding the reader left.
 */
package com.renrazo.android.IDCReader;

import android.graphics.Bitmap;

/**
 * The fields of a resident ID card, as IDUtil reads them.
 */
public class UserIDCardInfo {

	/**
	 * Kept as read: the tests expect the name padded with trailing spaces to 15 characters.
	 */
	private String uName;
	/**
	 * Holds the word, not the code; in the tests code 1 gives 男 and code 2 gives 女.
	 */
	private String uSex;
	private String uNation;
	/**
	 * Eight digits, year then month then day, as in 19800101.
	 */
	private String uBirthday;
	/**
	 * Padded with trailing spaces like the name, so callers trim it before showing it.
	 */
	private String uAddress;
	private String uID;
	private String uAuthor;
	private String uExpDateStart;
	private String uExpDateEnd;
	private String uRemark;
	/**
	 * Left null when the photo cannot be decoded, as the tests check.
	 */
	private Bitmap uImage;

	public String getuName() {
		return uName;
	}

	public void setuName(String uName) {
		this.uName = uName;
	}

	public String getuSex() {
		return uSex;
	}

	public void setuSex(String uSex) {
		this.uSex = uSex;
	}

	public String getuNation() {
		return uNation;
	}

	public void setuNation(String uNation) {
		this.uNation = uNation;
	}

	public String getuBirthday() {
		return uBirthday;
	}

	public void setuBirthday(String uBirthday) {
		this.uBirthday = uBirthday;
	}

	public String getuAddress() {
		return uAddress;
	}

	public void setuAddress(String uAddress) {
		this.uAddress = uAddress;
	}

	public String getuID() {
		return uID;
	}

	public void setuID(String uID) {
		this.uID = uID;
	}

	public String getuAuthor() {
		return uAuthor;
	}

	public void setuAuthor(String uAuthor) {
		this.uAuthor = uAuthor;
	}

	public String getuExpDateStart() {
		return uExpDateStart;
	}

	public void setuExpDateStart(String uExpDateStart) {
		this.uExpDateStart = uExpDateStart;
	}

	public String getuExpDateEnd() {
		return uExpDateEnd;
	}

	public void setuExpDateEnd(String uExpDateEnd) {
		this.uExpDateEnd = uExpDateEnd;
	}

	public String getuRemark() {
		return uRemark;
	}

	public void setuRemark(String uRemark) {
		this.uRemark = uRemark;
	}

	public Bitmap getuImage() {
		return uImage;
	}

	public void setuImage(Bitmap uImage) {
		this.uImage = uImage;
	}
}
