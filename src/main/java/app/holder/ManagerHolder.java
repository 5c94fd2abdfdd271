/*
 * Creates one shared NetworkCheck on first request and returns it on every later call. Creation is
 * locked on the holder, so concurrent callers get the same object, built from the application
 * context when there is one.
 */
package app.holder;

import android.content.Context;

import app.network.NetworkCheck;

public final class ManagerHolder {

    public static final ManagerHolder instance = new ManagerHolder();
    public NetworkCheck manager = null;
    
    public static NetworkCheck getManager(Context context) {
    	synchronized(instance) {
           if (instance.manager == null) {
        	   Context ctx = context.getApplicationContext()!=null ?
        			   context.getApplicationContext(): context;
        	   instance.manager = new NetworkCheck(ctx);
           }
           return instance.manager;
    	}
    }
}
