/*
 * Turns calls on a proxy of an annotated interface into XML-RPC requests. The constructors read
 * the annotations once, fixing the module name and the ordered argument names of each annotated
 * method. invoke then builds "module.procedure", pairs the arguments with those names, sends them
 * through a new StarfaceRpcCommand, and hands the raw response map to a trailing response handler
 * when one is passed.
 */
package com.obmelix.starface.callboard.backend.xmlrpc.execution;

import com.obmelix.starface.callboard.backend.xmlrpc.annotations.RpcArgumentName;
import com.obmelix.starface.callboard.backend.xmlrpc.annotations.StarfaceRpc;
import com.obmelix.starface.callboard.backend.xmlrpc.annotations.StarfaceRpcMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GenericRpc implements InvocationHandler {

    private final String moduleInstanceName;
    /**
     * Keyed by Java method name, not RPC name; each array lists only the annotated parameters, in
     * declaration order.
     */
    private final Map<String, String[]> rpcArgNames;

    /**
     * For example, CallBoardModule with no name attribute gives the module name "CallBoardModule".
     */
    public GenericRpc(Class<?> type) {
        StarfaceRpc typeAnnotation = type.getAnnotation(StarfaceRpc.class);
        if (typeAnnotation == null) {
            throw new RuntimeException("Type not properly annotated. Rpc impossible");
        }

        moduleInstanceName = typeAnnotation.name().isEmpty() ?
                type.getSimpleName() :
                typeAnnotation.name();
        rpcArgNames = extractMethodsWithParameters(type);
    }

    public GenericRpc(Class<?> type, String moduleInstanceName) {
        if (!type.isAnnotationPresent(StarfaceRpc.class)) {
            throw new RuntimeException("Type not properly annotated. Rpc impossible");
        }

        this.moduleInstanceName = moduleInstanceName;
        rpcArgNames = extractMethodsWithParameters(type);
    }

    private Map<String, String[]> extractMethodsWithParameters(Class<?> type) {
        Map<String, String[]> methodParamNames = new HashMap<String, String[]>();
        // getMethods returns public methods, inherited ones included, so annotated methods of
        // superinterfaces are registered as well.
        Method[] methods = type.getMethods();

        for (Method method : methods) {
            if (method.isAnnotationPresent(StarfaceRpcMethod.class)) {
                List<String> paramNames = new ArrayList<String>();
                Annotation[][] parameterAnnotations = method.getParameterAnnotations();

                for (Annotation[] annotations : parameterAnnotations) {
                    for (Annotation annotation : annotations) {
                        // Unannotated parameters such as response handlers are skipped, so they
                        // never become request members.
                        if (annotation instanceof RpcArgumentName) {
                            RpcArgumentName rpcAnnotation = (RpcArgumentName) annotation;
                            paramNames.add(rpcAnnotation.value());
                        }
                    }
                }
                methodParamNames.put(method.getName(), paramNames.toArray(new String[paramNames.size()]));
            }
        }
        return methodParamNames;
    }

    public Map<String, Object> rpc(String remoteProcedure, Map<String, Object> params) {
        // A new command is built on every call, so its constructor reads the current Config each
        // time.
        StarfaceRpcCommand starfaceRpcCommand = new StarfaceRpcCommand();
        return starfaceRpcCommand.execute(remoteProcedure, params);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        StarfaceRpcMethod sfAnnotation = method.getAnnotation(StarfaceRpcMethod.class);

        if (sfAnnotation == null) {
            throw new RuntimeException("Cannot execute non-annotated methods in Starface RPC type");
        }

        // For example, getHistoryData named "GetHistoryData" gives the procedure
        // "CallBoardModule.GetHistoryData".
        String methodName = sfAnnotation.name().isEmpty()
                ? method.getName()
                : sfAnnotation.name();
        String procedure = moduleInstanceName + "." + methodName;

        String[] argNames = rpcArgNames.get(method.getName());
        Map<String, Object> params = new HashMap<String, Object>(argNames.length);
        // Pairs by position, so names line up only when every annotated parameter comes before any
        // unannotated one; getHistoryData(q, from, to, handler) gives three names and four args,
        // and the handler stays out of the map.
        for (int i = 0; i < argNames.length; i++) {
            params.put(argNames[i], args[i]);
        }

        Map<String, Object> response = rpc(procedure, params);
        // A handler is used only when there are more arguments than names and the last one is a
        // StarfaceRpcResponseHandler; otherwise the raw map is returned.
        if (args.length > argNames.length) {
            Object lastArg = args[args.length - 1];
            if (lastArg instanceof StarfaceRpcResponseHandler) {
                StarfaceRpcResponseHandler responseHandler = (StarfaceRpcResponseHandler) lastArg;
                return responseHandler.convertResponse(response);
            }
        }

        return response;
    }
}
