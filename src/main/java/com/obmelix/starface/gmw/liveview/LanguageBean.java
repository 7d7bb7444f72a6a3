/*
 * Session-scoped JSF bean holding the user's language. The chosen locale is kept in currentLocale
 * and pushed onto the current view root. countryLocaleCodeChanged switches it on a value change
 * event. getLocaleCode reapplies it to whichever view is being rendered. getTranslation is the
 * static entry point for looking up texts in the bundle for that locale.
 */
package com.obmelix.starface.gmw.liveview;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

@ManagedBean(name = "language")
@SessionScoped
public class LanguageBean implements Serializable{

	private Locale currentLocale;
	/**
	 * Display name to locale, in insertion order, so anything built from it lists German, French,
	 * English in that order.
	 */
	private Map<String,Locale> countries;
	
	public LanguageBean() {
		this.countries = new LinkedHashMap<String,Locale>();
		// use intern language names
		this.countries.put("German", Locale.GERMAN);
		this.countries.put("French", Locale.FRENCH);
		this.countries.put("English", Locale.ENGLISH);

		// Needs an active FacesContext with a view root, whose current locale becomes the starting
		// choice.
		this.setCurrentLocale(this.getLocale());
	}

	public Map<String,Locale> getCountriesInMap() {
		return countries;
	}

	public Locale getDefaultLocale() {
		return FacesContext.getCurrentInstance().getApplication()
				.getDefaultLocale();
	}

	/**
	 * Reapplies the stored locale to the current view root before reading it back, so a view
	 * created after the change still renders in the chosen language; returns codes such as de or
	 * en.
	 */
	public String getLocaleCode() {
		this.setCurrentLocale(this.currentLocale);
		return this.getLocale().toString();
	}

	public void setLocaleCode(String localeCode) {
		return;		
	}
	

	private void setCurrentLocale(Locale locale) {
		this.currentLocale = locale;
		FacesContext.getCurrentInstance().getViewRoot().setLocale(locale);
	}	

	public Locale getLocale() {
		return FacesContext.getCurrentInstance().getViewRoot().getLocale();
	}

	@SuppressWarnings("unchecked")
	public void countryLocaleCodeChanged(ValueChangeEvent e) {
		// Matches the event value against each locale's string form, such as fr; a value matching
		// none leaves the locale unchanged.
		String newLocaleValue = e.getNewValue().toString();
		for (Map.Entry<String, Locale> entry : countries.entrySet()) {
			if (entry.getValue().toString().equals(newLocaleValue)) {
				this.setCurrentLocale(entry.getValue());
			}
		}
	}

	public static String getTranslation(String variable)
	{
	    // Uses the session bean's view root locale, so an active FacesContext is required; a
	    // missing key throws MissingResourceException.
	    return ResourceBundle.getBundle("internationalization/language",getBean().getLocale()).getString(variable);
	}
	
	private static LanguageBean getBean(){
		FacesContext context = FacesContext.getCurrentInstance();
		// Resolves the session bean through the EL name language, which creates it if the session
		// has none yet.
		return (LanguageBean)context.getApplication().evaluateExpressionGet(context, "#{language}", LanguageBean.class);
	}

	/**
	 * Reads the view root's locale, not the currentLocale field.
	 */
	public String getCurrentLocale(){
		return this.getLocale().toString();
	}
}
