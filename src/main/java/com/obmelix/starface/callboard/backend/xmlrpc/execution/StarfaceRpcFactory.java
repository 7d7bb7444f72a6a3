package com.obmelix.starface.callboard.backend.xmlrpc.execution;

import java.lang.reflect.Proxy;

/**
 * Be aware that this class should be used with caution.
 *
 * Annotation magic does not guarantee that the casted generic object will act accordingly or even perform a request at all.
 *
 * Any type of exception generated during RPC will concern only actual RPC causes, since the rest of the code
 * is completely in your control, i.e. no annotation marking in custom classes.
 *
 * In addition, the same caution should be taken with the factory that creates generic RPC objects, since it does
 * almost no input checking, i.e. it is your responsibility to find out why exception was thrown.
 *
 * Important: {@link StarfaceRpcResponseHandler} should be used to handle the output of dynamic RPC method calls
 */
public class StarfaceRpcFactory {

    /**
     * Creates a new Starface RPC object to be used in XML-RPC. Method signature will decide what kind of request should be sent.
     * For example:<br/><br/>
     *
     * <code>
     * public void specificAction(String argument);<br/><br/>
     *
     * StarfaceRpcObject rpcCaller = new StarfaceRpcFactory().createRpc(StarfaceRpcObject.class);
     * rpcCaller.specificAction("test");
     * </code>
     *
     * @param type interface or class object, i.e. class token {@code Class<T>}. It should be annotated as
     *             {@link StarfaceRpc}. Only methods annotated as {@link StarfaceRpcMethod}
     *             will be considered as Starface RPC actions.
     * @return initialized object, ready to be casted and operated on. Type <b>T</b> should exactly match this method's argument
     *         <i>type</i>, otherwise runtime {@link ClassCastException} will be thrown.
     */
    public <T> T createRpc(Class<T> type) {
        return createRpc(type, null);
    }

    /**
     * Creates a new Starface RPC object to be used in XML-RPC. Method signature will decide what kind of request should be sent.
     * For example:<br/><br/>
     *
     * <code>
     * public void specificAction(String argument);<br/><br/>
     *
     * StarfaceRpcObject rpcCaller = new StarfaceRpcFactory().createRpc(StarfaceRpcObject.class, "StarfaceRpcObject");
     * rpcCaller.specificAction("test");
     * </code>
     * <p/>
     * Keep in mind that it's up to you to provide correct combination of <i>type</i> and <i>moduleInstanceName</i>
     *
     * @param type                interface or class object, i.e. class token {@code Class<T>}. It should be annotated as
     *                            {@link StarfaceRpc}. Only methods annotated as {@link StarfaceRpcMethod} will
     *                            be considered as Starface RPC actions.
     * @param moduleInstanceName module name to perform RPC action for. This will override any module name
     *                            that is encoded within {@link StarfaceRpc#name()}.
     * @return initialized object, ready to be casted and operated on. Type <b>T</b> should exactly match this method's argument
     *         <i>type</i>, otherwise runtime {@link ClassCastException} will be thrown.
     */
    public <T> T createRpc(Class<T> type, String moduleInstanceName) {
        GenericRpc typedRpcObject = (moduleInstanceName != null && !moduleInstanceName.isEmpty())
                ? new GenericRpc(type, moduleInstanceName)
                : new GenericRpc(type);

        return (T) Proxy.newProxyInstance(typedRpcObject.getClass().getClassLoader(),
                new Class[] {type}, typedRpcObject);
    }
}
