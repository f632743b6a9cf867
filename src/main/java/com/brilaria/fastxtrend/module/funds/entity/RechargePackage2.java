/*
 * Describes one deposit package: an id, deposit and give amounts as text, a give rate, status and
 * item type ints, a countdown, an optional end time, display texts and a list position. It also
 * holds a list of RechargeItem entries, each with an icon, its description, a message, a type and
 * a value. Everything is plain storage except getEndTime, which turns a missing end time into 0.
 */
package com.brilaria.fastxtrend.module.funds.entity;

import java.io.Serializable;
import java.util.List;

public class RechargePackage2 implements Serializable {
	private String packageId;
	private String depositAmount;// 充值价格
	private String giveAmount;// 赠送金额
	private String creditDesc;
	private String giveRate;// 推荐赠送比率
	private int status;
	/**
	 * countdown is a primitive long, so it reads 0 when unset, unlike endTime, which can be null.
	 */
	private long countdown;// 剩余时间
	/**
	 * Boxed Long so it can be absent. setEndTime takes a primitive long and boxes it, so once set
	 * through the setter the field is never null.
	 */
	private Long endTime;//结束时间戳
	private String buyCount;
	private String itemTitle;//单个签项顶文
	private String itemMsg;//单个签项底文
	private int itemType;// item商品类型
	private int listPosition;

	/**
	 * A non-static inner class, so creating one needs an enclosing RechargePackage2, as in
	 * outer.new RechargeItem(). Java serialization of an item also writes that outer package.
	 */
	public class RechargeItem implements Serializable {

		private String icon;
		private String iconDesc;
		private String msg;
		private String type;
		private String value;


		public String getIcon() {
			return icon;
		}

		public String getIconDesc() {
			return iconDesc;
		}

		public String getMsg() {
			return msg;
		}

		public String getType() {
			return type;
		}

		public String getValue() {
			return value;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public void setIconDesc(String iconDesc) {
			this.iconDesc = iconDesc;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	private List<RechargeItem> items;

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getBuyCount() {
		return buyCount;
	}

	public long getCountdown() {
		return countdown;
	}

	public String getCreditDesc() {
		return creditDesc;
	}

	public String getDepositAmount() {
		return depositAmount;
	}

	public long getEndTime() {
		// A package whose endTime was never set returns 0 here rather than throwing on unboxing.
		return endTime == null ? 0L : endTime;
	}

	public String getGiveAmount() {
		return giveAmount;
	}

	public String getGiveRate() {
		return giveRate;
	}

	public String getItemMsg() {
		return itemMsg;
	}

	public String getItemTitle() {
		return itemTitle;
	}

	public int getItemType() {
		return itemType;
	}

	public List<RechargeItem> getItems() {
		return items;
	}

	public int getListPosition() {
		return listPosition;
	}

	public String getPackageId() {
		return packageId;
	}

	public int getStatus() {
		return status;
	}

	public void setBuyCount(String buyCount) {
		this.buyCount = buyCount;
	}

	public void setCountdown(long countdown) {
		this.countdown = countdown;
	}

	public void setCreditDesc(String creditDesc) {
		this.creditDesc = creditDesc;
	}

	public void setDepositAmount(String depositAmount) {
		this.depositAmount = depositAmount;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setGiveAmount(String giveAmount) {
		this.giveAmount = giveAmount;
	}

	public void setGiveRate(String giveRate) {
		this.giveRate = giveRate;
	}

	public void setItemMsg(String itemMsg) {
		this.itemMsg = itemMsg;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public void setItems(List<RechargeItem> items) {
		this.items = items;
	}

	public void setListPosition(int listPosition) {
		this.listPosition = listPosition;
	}
}
