/*
 * Holds a person's address, email and first, middle and last names as plain Strings, each null
 * until set. Every field has one getter and one setter, with no validation or formatting. It
 * repeats the matching fields of CashoutInfo2 but has no link to that class.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;

/**
 * @Description: 个人信息
 */
public class PersonalInfo implements Serializable{
	private String address;
	private String email;
	private String firstName;
	private String lastName;
	private String middleName;

	public String getAddress() {
		return address;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}
}
