/*
 * Renders survey-code entries as comma-separated lines: the timestamp as dd.MM.yyyy HH:mm, the
 * caller number and the user login, then each answer character in its own column, or the single
 * word unbeantwortet when the answer string is empty.
 */
package com.obmelix.starface.callboard.backend.bo;

import com.obmelix.starface.callboard.backend.model.SurveyCodesEntry;

import java.text.SimpleDateFormat;
import java.util.List;

public class SurveyCodesCsvCreator {

	public String getCsv(List<SurveyCodesEntry> surveyCodesEntrys) {
		// A new formatter on each call keeps SimpleDateFormat's mutable state from being shared
		// between concurrent calls.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
		StringBuilder result = new StringBuilder();
		for (SurveyCodesEntry entry: surveyCodesEntrys) {
			result.append(sdf.format(entry.getTimestamp()));
			result.append(',');
			result.append(entry.getCallerNo());
			result.append(',');
			result.append(entry.getUserLogin());
			if (entry.getAnswers().isEmpty()) {
				result.append(",unbeantwortet");
			} else {
				// The number of columns varies with answer length; "123" adds three fields.
				for (char answer : entry.getAnswers().toCharArray()) {
					result.append(',');
					result.append(answer);
				}
			}
			result.append('\n');
		}
		return result.toString();
	}

}
