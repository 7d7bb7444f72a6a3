/*
 * Declares the remote procedures of the CallBoardModule module, which are called through a proxy
 * from StarfaceRpcFactory. Each call goes out as a module name plus a procedure name. The module
 * name is the type's simple name unless the factory is given one. The procedure name is the name
 * attribute, or else the Java method name. Annotated arguments become named members of one request
 * struct; the trailing unannotated handler is not sent, but it converts the raw response map into
 * the declared return type.
 */
package com.obmelix.starface.callboard.backend.xmlrpc;

import com.obmelix.starface.callboard.backend.model.FinishedAgentCall;
import com.obmelix.starface.callboard.backend.model.FinishedCall;
import com.obmelix.starface.callboard.backend.model.LoginStatus;
import com.obmelix.starface.callboard.backend.xmlrpc.annotations.RpcArgumentName;
import com.obmelix.starface.callboard.backend.xmlrpc.annotations.StarfaceRpc;
import com.obmelix.starface.callboard.backend.xmlrpc.annotations.StarfaceRpcMethod;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.AgentHistoryDataResponseHandler;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.CheckCredentialsResponseHandler;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.PlainLiveDataResponseHandler;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.QueueHistoryDataResponseHandler;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.QueueLiveData;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.QueueLiveDataResponseHandler;
import com.obmelix.starface.callboard.backend.xmlrpc.queueModule.UpdateAgentInQueueResponseHandler;
import com.obmelix.starface.gmw.liveview.gmw.GroupAgentLoginState;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * RPC functions of the <i>CallBoardModule</i> module
 */
@StarfaceRpc
public interface CallBoardModule {

    /**
     * Has no name attribute, so the procedure called is logAgentIntoGroups itself; the void return
     * means the proxy discards the raw response.
     */
    @StarfaceRpcMethod
    void logAgentIntoGroups(@RpcArgumentName("agentLoginId") String agentLoginId);

    @StarfaceRpcMethod
    void logOffAgentFromGroups(@RpcArgumentName("agentLoginId") String agentLoginId);

    /**
     * The whole list is sent as a single struct member named groupIds.
     */
    @StarfaceRpcMethod
    void activeRedirection(@RpcArgumentName("groupIds") List<String> groupIds);

    @StarfaceRpcMethod
    void inactiveRedirection(@RpcArgumentName("groupIds") List<String> groupIds);

    /**
     * All seven arguments are sent as named struct members; there is no handler, so any result map
     * is dropped.
     */
    @StarfaceRpcMethod
    void exportCsvDataToSmb(
            @RpcArgumentName("host") String host,
            @RpcArgumentName("domain") String domain,
            @RpcArgumentName("share") String share,
            @RpcArgumentName("username") String username,
            @RpcArgumentName("password") String password,
            @RpcArgumentName("filename") String filename,
            @RpcArgumentName("data") String data);

    /**
     * Calls GetLiveData and relies on the handler to build a QueueLiveData from the response map.
     */
    @StarfaceRpcMethod(name = "GetLiveData")
    QueueLiveData getLiveData(
            @RpcArgumentName("queueName") String queueName,
            QueueLiveDataResponseHandler responseHandler);
    
    /**
     * Calls the same remote procedure as getLiveData; because the Java name differs, its
     * argument-name entry stays separate, and its handler shapes the returned map.
     */
    @StarfaceRpcMethod(name = "GetLiveData")
    Map<String, Object> getPlainLiveData(
    		@RpcArgumentName("queueName") String queueName,
    		PlainLiveDataResponseHandler responseHandler);

    /**
     * from and to are sent as Date values; both history methods call GetHistoryData and differ
     * only in the handler that converts the result.
     */
    @StarfaceRpcMethod(name = "GetHistoryData")
    List<FinishedCall> getHistoryData(
            @RpcArgumentName("queueName") String queueName,
            @RpcArgumentName("from") Date from,
            @RpcArgumentName("to") Date to,
            QueueHistoryDataResponseHandler responseHandler);

    @StarfaceRpcMethod(name = "GetHistoryData")
    List<FinishedAgentCall> getAgentHistoryData(
            @RpcArgumentName("queueName") String queueName,
            @RpcArgumentName("from") Date from,
            @RpcArgumentName("to") Date to,
            AgentHistoryDataResponseHandler responseHandler);

    /**
     * The handler turns the response struct into a LoginStatus.
     */
    @StarfaceRpcMethod(name = "CheckCredentials")
    LoginStatus checkCredentials(
            @RpcArgumentName("login") String login,
            @RpcArgumentName("passwd") String passwd,
            @RpcArgumentName("newAuth") Boolean newAuth,
            CheckCredentialsResponseHandler responseHandler);

    /**
     * Sent as UpdateAgentQueueLoginState; requestState is passed through as a plain string.
     */
    @StarfaceRpcMethod(name = "UpdateAgentQueueLoginState")
    GroupAgentLoginState updateAgentInQueue(
            @RpcArgumentName("agentLoginId") String agentLoginId,
            @RpcArgumentName("groupLoginId") String groupLoginId,
            @RpcArgumentName("requestState") String requestState, 
            UpdateAgentInQueueResponseHandler responseHandler);

}
