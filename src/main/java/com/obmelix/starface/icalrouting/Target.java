/*
 * Holds the routing result: an empty NUMBER target by default. setTarget takes the last word of
 * the first DESCRIPTION line whose first word starts with #uml or #uid, ignoring case.
 */
package com.obmelix.starface.icalrouting;

import net.fortuna.ical4j.model.Property;

public class Target {
	public String target = "";
	public TargetType targetType;
	public Target() {
		this.targetType = TargetType.NUMBER;
	}
	
	
	public void setTarget(Property property) {
		
		String[] lines = property.getValue().split("\n");
		
		for (String line : lines) {
			String[] words = line.split(" ");
			if (words.length > 0) {
				if (words[0] != null 
							&& words[0]
							.toLowerCase()
							.startsWith("#uml")
					
					) {
					// "#uml 0301234" gives target "0301234"; a bare "#uml" line gives "#uml"
					// itself.
					target = words[words.length - 1];
					targetType = TargetType.NUMBER;
					return;
				} else if (words[0] != null 
						&& words[0]
						.toLowerCase()
						.startsWith("#uid")
				
					) {
					target = words[words.length - 1];
					targetType = TargetType.USER;
					return;
				}
			}				
		}
	}
}
