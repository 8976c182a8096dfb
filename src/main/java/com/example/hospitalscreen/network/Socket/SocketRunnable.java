/*
 * Shared stop flag: subclasses set isExit to end their run loop, and callers poll isExit().
 */
package com.example.hospitalscreen.network.Socket;

public abstract class SocketRunnable implements Runnable{

    /**
     * 是否停止
     * */
    protected boolean isExit = false;

    /**
     * 判断当前runnable是否已经结束
     *
     * {@link Runnable#run()}
     * */
    public boolean isExit(){
        return this.isExit;
    }

}
