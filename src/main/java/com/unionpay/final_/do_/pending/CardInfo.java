/*
 * Holds one bank card entry read from a JSON object, together with the tag, JsonCallback and
 * ServiceConnection it was built with, and shows it through the TextSource accessors: number as
 * title, name as subtitle, type label as hint, raw type code as footer and instNum as caption.
 */
package com.unionpay.final_.do_.pending;

import android.content.ServiceConnection;

import org.json.JSONObject;

import com.unionpay.mobile.android.utils.JsonUtils;
import com.unionpay.model.state.TextSource;
import com.unionpay.plugin.bank.pending.aidl.JsonCallback;

/**
 * 一条银行卡信息
 */
public final class CardInfo implements TextSource {
	private String tag;
	private String num;
	private String name;
	private String cardType;
	private String type;
	private String instNum;
	private ServiceConnection connection;
	private JsonCallback listener;

	public CardInfo(JSONObject object, String tag, JsonCallback listener,
			ServiceConnection connection) {
		num = JsonUtils.getString(object, "num");
		name = JsonUtils.getString(object, "name");
		type = JsonUtils.getString(object, "type");
		String value = JsonUtils.getString(object, "type");

		// Maps the type code to a label through CardTypes, for example "01" gives typeC (借记卡) and
		// "04" gives typeB (预付卡); any other value gives an empty string.
		String temp = CardTypes.typeCode01.equals(value) ? CardTypes.typeC
				: CardTypes.typeCode02.equals(value) ? CardTypes.typeD
						: CardTypes.typeCode03.equals(value) ? CardTypes.typeA
								: CardTypes.typeCode04.equals(value) ? CardTypes.typeB
										: "";
		cardType = temp;
		instNum = JsonUtils.getString(object, "instNum");
		this.tag = tag;
		this.listener = listener;
		this.connection = connection;
	}

	@Override
	public final String getTitle() {
		return num;
	}

	@Override
	public final String getSubtitle() {
		return name;
	}

	@Override
	public final String getHint() {
		return cardType;
	}

	@Override
	public final String getFooter() {
		return type;
	}

	public final String getTag() {
		return tag;
	}

	@Override
	public final String getCaption() {
		return instNum;
	}

	public final ServiceConnection getConnection() {
		return connection;
	}

	public final JsonCallback getListener() {
		return listener;
	}

}
