package com.obmelix.starface.gmw.liveview.helper;

import com.obmelix.starface.gmw.liveview.gmw.Group;

import java.util.Comparator;

public class ByNameComparator implements Comparator<Group> {

    @Override
    public int compare(Group o1, Group o2) {
	// Case-sensitive, and throws NullPointerException if either name is null.
	return o1.getName().compareTo(o2.getName());
    }

}
