/*
 * Collects one user's redirection settings as four parallel lists, one entry per phone, and turns
 * them into a Redirection. Each addRedirectionForPhone call appends to all four lists at once, so
 * index i in every list refers to the same phone. The setters replace whole lists, and keep that
 * alignment only when given lists of equal length.
 */
package com.obmelix.starface.setupdoc.model.builders;

import com.obmelix.starface.setupdoc.model.Redirection;
import com.obmelix.starface.setupdoc.model.RedirectionForPhone;

import java.util.LinkedList;
import java.util.List;

public class RedirectionBuilder {
	private String loginId;
	private String name;
	private List<String> phones = new LinkedList<>();
	private List<String> onAlwaysList = new LinkedList<>();
	private List<String> onBusyList = new LinkedList<>();
	private List<String> onTimeoutList = new LinkedList<>();
	
	public RedirectionBuilder setLoginId(String loginId) {
		this.loginId = loginId;
		return this;
	}
	
	public RedirectionBuilder setName(String name) {
		this.name = name;
		return this;
	}
	
	public RedirectionBuilder setPhones(List<String> phones) {
		this.phones = phones;
		return this;
	}
	
	public RedirectionBuilder setOnAlwaysList(List<String> onAlwaysList) {
		this.onAlwaysList = onAlwaysList;
		return this;
	}
	
	public RedirectionBuilder setOnBusyList(List<String> onBusyList) {
		this.onBusyList = onBusyList;
		return this;
	}
	
	public RedirectionBuilder setOnTimeoutList(List<String> onTimeoutList) {
		this.onTimeoutList = onTimeoutList;
		return this;
	}
	
	/**
	 * Appends to whatever lists are held now, so after a setter call they must be non-null and
	 * allow add. Each call grows all four lists by exactly one entry, even when a getter returns
	 * null.
	 */
	public RedirectionBuilder addRedirectionForPhone(RedirectionForPhone redirectionForPhone) {
		this.phones.add(redirectionForPhone.getPhone());
		this.onAlwaysList.add(redirectionForPhone.getOnAlways());
		this.onBusyList.add(redirectionForPhone.getOnBusy());
		this.onTimeoutList.add(redirectionForPhone.getOnTimeout());
		return this;
	}

	/**
	 * Only the three redirection lists are checked, and a null list counts as empty. The phones
	 * list is not looked at, so a builder holding phones but no redirection entries reports empty.
	 */
	public boolean isEmpty() {
		if (onAlwaysList != null && !onAlwaysList.isEmpty()) return false;
		if (onBusyList != null && !onBusyList.isEmpty()) return false;
		if (onTimeoutList != null && !onTimeoutList.isEmpty()) return false;
		else return true;
	}

	public Redirection build() {
		return new Redirection(loginId, name, phones, onAlwaysList, onBusyList, onTimeoutList);
	}
}
