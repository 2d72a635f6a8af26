/*
 * Extends the member model with member-centre counters that Gson reads from JSON keys. They count
 * coupons, returns or refunds, points and favourites, and orders waiting for assessment, delivery,
 * payment or signing. Each accessor just reads or stores its int, with no checks.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Remark: 会员中心
 */
public class MemberCenter extends Member {

	/**
	 * Every counter is a primitive int, so a key missing from the JSON leaves 0. That cannot be
	 * told apart from a real count of zero.
	 */
	@SerializedName("CouponCount")
	private int couponCount;
	@SerializedName("ReturnsOrRefunds")
	private int returnsOrRefunds;
	@SerializedName("MemberPoints")
	private int memberPoints;
	@SerializedName("FavoriteCount")
	private int favoriteCount;
	@SerializedName("WaitingToAssessment")
	private int waitingToAssessment;
	@SerializedName("WaitingToDelivery")
	private int waitingToDelivery;
	@SerializedName("WaitingToPay")
	private int waitingToPay;
	@SerializedName("WaitingToSign")
	private int waitingToSign;

	public int getCouponCount() {
		return couponCount;
	}

	/**
	 * The setters accept negative values; nothing here keeps the counts at zero or above.
	 */
	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}

	public int getReturnsOrRefunds() {
		return returnsOrRefunds;
	}

	public void setReturnsOrRefunds(int returnsOrRefunds) {
		this.returnsOrRefunds = returnsOrRefunds;
	}

	public int getMemberPoints() {
		return memberPoints;
	}

	public void setMemberPoints(int memberPoints) {
		this.memberPoints = memberPoints;
	}

	public int getFavoriteCount() {
		return favoriteCount;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public int getWaitingToAssessment() {
		return waitingToAssessment;
	}

	public void setWaitingToAssessment(int waitingToAssessment) {
		this.waitingToAssessment = waitingToAssessment;
	}

	public int getWaitingToDelivery() {
		return waitingToDelivery;
	}

	public void setWaitingToDelivery(int waitingToDelivery) {
		this.waitingToDelivery = waitingToDelivery;
	}

	public int getWaitingToPay() {
		return waitingToPay;
	}

	public void setWaitingToPay(int waitingToPay) {
		this.waitingToPay = waitingToPay;
	}

	public int getWaitingToSign() {
		return waitingToSign;
	}

	public void setWaitingToSign(int waitingToSign) {
		this.waitingToSign = waitingToSign;
	}
}
