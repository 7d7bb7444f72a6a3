package com.obmelix.starface.setupdoc;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.SimpleBindRequest;

/**
 * The directory QueryLDAP is tried and tested against: UnboundID's in-memory directory, which takes the
 * bind name user@domain as a Windows domain's does. For a try (README):
 * {@code java -cp target/test-classes:<class path> com.obmelix.starface.setupdoc.Directory [port]}.
 */
public class Directory {

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 11010).getListenPort();
        System.out.println("directory on ldap://localhost:" + port);
    }

    static InMemoryDirectoryServer start(int port) throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
        config.setSchema(null);
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", port));
        // binds as user@domain (user principal name) the way the directory of a Windows domain takes them
        config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
            @Override
            public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) {
                SimpleBindRequest bind = request.getRequest();
                if (bind.getBindDN().equals("mmuster@example.com")) {
                    request.setRequest(new SimpleBindRequest("cn=Max Muster,ou=users,dc=example,dc=com",
                            bind.getPassword().getValue()));
                }
            }
        });
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        server.add("dn: dc=example,dc=com", "objectClass: domain", "dc: example");
        server.add("dn: ou=users,dc=example,dc=com", "objectClass: organizationalUnit", "ou: users");
        server.add("dn: cn=Max Muster,ou=users,dc=example,dc=com", "objectClass: user", "cn: Max Muster",
                "userPassword: geheim", "mail: max@example.com", "telephoneNumber: 0301234101");
        // found too, but without the attribute asked for: left out
        server.add("dn: cn=Eva Schmidt,ou=users,dc=example,dc=com", "objectClass: user", "cn: Eva Schmidt",
                "mail: max@example.com");
        server.startListening();
        return server;
    }
}
