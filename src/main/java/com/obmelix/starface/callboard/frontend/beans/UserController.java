/*
 * Session bean behind the login page and the checks for who is logged in. login asks the PBX,
 * through the call board module, to verify the entered login and password. On success it looks up
 * the call board user with that login and keeps it in user. Being logged in means only that user
 * is not null. logout clears user and invalidates the whole session. Each refusal stays on the
 * page with a translated error message.
 */
package com.obmelix.starface.callboard.frontend.beans;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.callboard.backend.exceptions.StarfaceRpcException;
import com.obmelix.starface.callboard.backend.model.LoginStatus;
import com.obmelix.starface.callboard.backend.model.User;
import com.obmelix.starface.callboard.backend.model.UserRole;
import com.obmelix.starface.callboard.backend.persistence.dao.UserDao;
import com.obmelix.starface.callboard.backend.xmlrpc.CallBoardModule;
import com.obmelix.starface.callboard.backend.xmlrpc.execution.StarfaceRpcFactory;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.CheckCredentialsResponseHandler;
import com.obmelix.starface.gmw.liveview.Config;
import com.obmelix.starface.gmw.liveview.LanguageBean;

import java.io.Serializable;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.context.FacesContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The logged-in user of a session. The PBX checks login and password (CheckCredentials); the
 * call board user of that login (cb2user) gives the role.
 */
@ManagedBean(name = "userController")
@SessionScoped
public class UserController implements Serializable {

    private final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Bound to the login form and still held after a successful login. password is set by the form
     * and cleared by every login call.
     */
    private String login;
    private String password;
    /**
     * Null until a login passes every check. isLoggedIn and isSupervisorLoggedUser depend on it.
     */
    private User user;

    /**
     * Returns the outcome of the dashboard on success, null (stay on the page, with a message)
     * otherwise.
     */
    public String login() {
        LoginStatus status;
        try {
            // A new RPC proxy is made on every login for the module instance named in the config.
            CallBoardModule module = new StarfaceRpcFactory().createRpc(CallBoardModule.class,
                    Config.getInstance().getModuleInstanceName());
            // The config flag is passed through unchanged.
            status = module.checkCredentials(login, password, Config.getInstance().isNewAuthNeeded(),
                    new CheckCredentialsResponseHandler());
        } catch (StarfaceRpcException e) {
            log.error("Checking credentials of " + login + " failed", e);
            // An RPC failure gets its own message, separate from LOGIN_FAILED, so the user sees
            // that the check could not be made at all.
            addMessage("LOGIN_NOT_POSSIBLE");
            return null;
        } finally {
            // Runs on success, on refusal and on exception, so the password never stays in the
            // session bean after a check.
            password = null;
        }
        // Compared by identity, so fromString must return the enum constant. The role the handler
        // reports is ignored here; the role comes from the call board user.
        if (status != LoginStatus.SUCCESS) {
            log.info("Login of " + login + " refused: " + status);
            addMessage("LOGIN_FAILED");
            return null;
        }
        UserDao userDao = (UserDao) BackendManager.getInstance().getDaoManager().getDao(User.class);
        User callboardUser = userDao.getByLogin(login);
        // A missing call board user and one with role FORBIDDEN get the same LOGIN_FAILED message
        // as a wrong password.
        if (callboardUser == null || callboardUser.getRole() == UserRole.FORBIDDEN) {
            log.info("Login of " + login + " refused: no call board user");
            addMessage("LOGIN_FAILED");
            return null;
        }
        user = callboardUser;
        log.info(user + " logged in");
        // faces-redirect makes the browser load the dashboard with a fresh GET, so reloading that
        // page does not submit the login form again.
        return "dashboard?faces-redirect=true";
    }

    public String logout() {
        log.info(user + " logged out");
        user = null;
        // Discards this bean along with every other session-scoped bean. Setting user to null
        // first keeps isLoggedIn false for the rest of this request.
        FacesContext.getCurrentInstance().getExternalContext().invalidateSession();
        return "login?faces-redirect=true";
    }

    private void addMessage(String key) {
        String text = LanguageBean.getTranslation(key);
        // A null client id makes the message global, shown on the page rather than at one field.
        // The summary and the detail carry the same text.
        FacesContext.getCurrentInstance().addMessage(null,
                new FacesMessage(FacesMessage.SEVERITY_ERROR, text, text));
    }

    public User getUser() {
        return user;
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public boolean isSupervisorLoggedUser() {
        // Null-safe; agent and forbidden roles both give false.
        return user != null && user.getRole() == UserRole.SUPERVISOR;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
