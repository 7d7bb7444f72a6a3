package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.BackendAccessor;
import com.obmelix.starface.callboard.backend.ConfigurationProvider;
import com.obmelix.starface.callboard.backend.PersistenceAccessor;
import com.obmelix.starface.callboard.backend.model.App;
import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.callboard.backend.model.UserDevice;

import java.util.UUID;

import javax.faces.context.FacesContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * a representation one single App. Such an object represents the attributes of the enclosed
 * AppInstance plus additional transient Information needed for the jsf rendering.
 */
public abstract class ViewableApp {
    private static final String DEFAULT_POSITION_VALUE = "-1";
    private static final String SETTING_RENDERED = "isRendered";
    private static final String SETTING_XPOSITION = "xposition";
    private static final String SETTING_YPOSITION = "yposition";

    /**
     * getClass() makes log entries appear under the concrete subclass name.
     */
    private final Logger log = LoggerFactory.getLogger(this.getClass());
    private final AppInstance instance;

    /**
     * initializeApp runs inside this constructor, before subclass field initializers and
     * constructor bodies. Subclass fields are not yet assigned there, and fields with initializers
     * are reset afterwards. Reading settings needs a current FacesContext.
     */
    public ViewableApp(AppInstance instance) {
        this.instance = instance;
        initializePosition();
        initializeApp();
        log.debug("New app constructed");
    }

    /**
     * A missing position is saved as "-1", which makes getPositionStyle emit no inline style.
     */
    private void initializePosition() {
        String xPosition;
        String yPosition;
        try {
            xPosition = getPersistenceAccessor().getAppSetting(instance, getCurrentUserDevice(), SETTING_XPOSITION);
            yPosition = getPersistenceAccessor().getAppSetting(instance, getCurrentUserDevice(), SETTING_YPOSITION);
        } catch (Exception e) {
            log.warn("Unable to read position for instance " + instance, e);
            return;
        }
        if(xPosition == null || xPosition.isEmpty()) {
            setXPosition(DEFAULT_POSITION_VALUE);
        }
        if(yPosition == null || yPosition.isEmpty()) {
            setYPosition(DEFAULT_POSITION_VALUE);
        }
    }

    /**
     * Initialize method, override this to initialize the specific behavior of your ViewableApp.
     */
    protected abstract void initializeApp();

    /**
     * The bean is looked up through EL on every call, so this needs a current JSF request.
     */
    protected ConfigurationProvider getConfigurationProvider() {
        FacesContext context = FacesContext.getCurrentInstance();
        BackendAccessor backendAccessor = (BackendAccessor) context.getApplication().evaluateExpressionGet(context, "#{BackendAccessor}", BackendAccessor.class);
        return backendAccessor.getConfigurationProvider();
    }

    protected PersistenceAccessor getPersistenceAccessor() {
        FacesContext context = FacesContext.getCurrentInstance();
        BackendAccessor backendAccessor = (BackendAccessor) context.getApplication().evaluateExpressionGet(context, "#{BackendAccessor}", BackendAccessor.class);
        return backendAccessor.getPersistenceAccessor();
    }

    protected UserDevice getCurrentUserDevice() {
        FacesContext context = FacesContext.getCurrentInstance();
        UserDeviceController userDeviceController = (UserDeviceController) context.getApplication().evaluateExpressionGet(context, "#{UserDeviceController}", UserDeviceController.class);
        return userDeviceController.getCurrentUserdevice();
    }

    /**
     * convenience method to read a setting for this viewableApp
     *
     * @param key name of the setting
     * @return the value of the setting. If the setting is not yet set or could not
     * be read, an empty string will be returned.
     * @deprecated use getSetting(String key, String defaultValue)
     */
    @Deprecated
    protected String getSetting(String key) {
        // Returns "" for a value that is unset or unreadable. Position and rendered checks rely on
        // "" meaning unset.
        try {
            String appSetting = getPersistenceAccessor().getAppSetting(instance, getCurrentUserDevice(), key);
            return appSetting == null ? "" : appSetting;
        } catch (Exception e) {
            log.warn("Unable to retrieve setting for instance " + instance + ", user device " + getCurrentUserDevice() + ", and key " + key, e);
            return "";
        }
    }

    /**
     * convenience method to read a setting for this view
     * @param key the name of the setting
     * @param defaultValue the value that will be returned if there is no value for the given key
     * @return the value of the setting. If the settings is not yet set OR an exception has occured
     * while trying to load the setting, the given default value will be returned instead.
     */
    protected String getSetting(String key, String defaultValue) {
        // Any exception is logged and swallowed, and the default is returned.
        try{
            String appSetting = getPersistenceAccessor().getAppSetting(instance, getCurrentUserDevice(), key);
            return appSetting == null ? defaultValue : appSetting;
        } catch (Exception e) {
            log.warn("Unable to retrieve setting for instance " + instance + ", user device " + getCurrentUserDevice() + ", and key " + key, e);
        }
        return defaultValue;
    }

    /**
     * Convenience method to read an integer setting for this viewAbleApp,
     * allows a default value
     * @param key the name of the setting
     * @param defaultValue the default value if the settings has not (yet) been stored
     * @return the parsed integer value or the given default value
     */
    protected Integer getSetting(String key, Integer defaultValue) throws NumberFormatException{
        // An unset or unreadable value gives the default. Non-numeric text throws
        // NumberFormatException to the caller.
        String storedSetting = getSetting(key,"");
        if(storedSetting.isEmpty()){
            return defaultValue;
        }
        return Integer.parseInt(storedSetting);
    }

    /**
     * convenience method to save a setting for this viewableApp
     *
     * @param key   name of the setting
     * @param value value of the setting
     */
    protected void saveSetting(String key, String value) {
        // Nothing is caught here, so save failures reach the caller.
        getPersistenceAccessor().saveAppSetting(instance, getCurrentUserDevice(), key, value);
    }

    /**
     * Convenience method to save an integer setting
     * @param key the name of the setting
     * @param value the value of the setting
     */
    protected void saveSetting(String key, Integer value){
        // String.valueOf turns a null value into the text "null".
        this.saveSetting(key, String.valueOf(value));
    }

    public void setXPosition(String xposition) {
        saveSetting(SETTING_XPOSITION, parsePosition(xposition));
    }

    public void setYPosition(String yposition) {
        saveSetting(SETTING_YPOSITION, parsePosition(yposition));
    }

    /**
     * Rounds fractional input, e.g. "12.6" gives "13" and "-1" stays "-1". Non-numeric text throws
     * NumberFormatException.
     */
    private String parsePosition(String position){
        Float asFloat = Float.parseFloat(position);
        Integer asInteger = Math.round(asFloat);
        return asInteger.toString();
    }

    public String getXPosition() {
        return getSetting(SETTING_XPOSITION);
    }

    public String getYPosition() {
        return getSetting(SETTING_YPOSITION);
    }

    public String getPositionStyle(){
        String xPosition = getXPosition();
        String yPosition = getYPosition();
        // If either coordinate is still "-1", no inline position is emitted.
        if(xPosition.equals(DEFAULT_POSITION_VALUE) || yPosition.equals(DEFAULT_POSITION_VALUE)){
            return "";
        } else {
            // Example: "left: 120px; top:40px;".
            return "left: "+xPosition+"px; top:"+yPosition+"px;";
        }
    }

    public UUID getId() {
        return instance.getId();
    }

    public App getType() {
        return instance.getAppType();
    }

    public boolean isRendered() {
        try {
            // Unset ("") or any text other than "true" reads as not rendered.
            return Boolean.parseBoolean(getSetting(SETTING_RENDERED));
        } catch (Exception e) {
            return false;
        }
    }

    public void setRendered(boolean isRendered) {
        saveSetting(SETTING_RENDERED, Boolean.toString(isRendered));
    }
}
