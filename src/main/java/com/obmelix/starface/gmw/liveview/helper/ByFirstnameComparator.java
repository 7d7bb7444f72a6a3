/*
 * Orders agents by first name in natural String order; a null first name throws
 * NullPointerException.
 */
package com.obmelix.starface.gmw.liveview.helper;

import com.obmelix.starface.gmw.liveview.gmw.Agent;

import java.util.Comparator;

public class ByFirstnameComparator implements Comparator<Agent> {

    @Override
    public int compare(Agent o1, Agent o2) {
	return o1.getFirstname().compareTo(o2.getFirstname());
    }

}
