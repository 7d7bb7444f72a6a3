/*
 * Orders agents by last name, case-sensitively; a null last name throws NullPointerException.
 */
package com.obmelix.starface.gmw.liveview.helper;

import com.obmelix.starface.gmw.liveview.gmw.Agent;

import java.util.Comparator;

public class ByLastnameComparator implements Comparator<Agent>{

    @Override
    public int compare(Agent o1, Agent o2) {
	return o1.getLastname().compareTo(o2.getLastname());
    }

}
