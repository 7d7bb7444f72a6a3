package com.obmelix.starface.addressbookconnector.core.fetch;

/** All types that process Groupware addressbook data SHOULD implement this interface. */
public interface Fetchable {
	
}
