package com.evvatix;

/**
 * One spinner row: a name and the name of its drawable. Either may stay empty.
 */
public class SpinnerModel {
	private String CompanyName = "";
	private String Image = "";

	public void setCompanyName(String CompanyName) {
		this.CompanyName = CompanyName;
	}

	public void setImage(String Image) {
		this.Image = Image;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public String getImage() {
		return Image;
	}
}
