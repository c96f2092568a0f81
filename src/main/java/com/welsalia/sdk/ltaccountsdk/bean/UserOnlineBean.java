/*
 * Carries online-time records for upload as a list of OnlineEntity entries. Each entry holds
 * several id strings, an int tp, a level, a long tm and a sig string. Only setters are given apart
 * from getTm, so the object is filled in code and read out through reflection-based serialization
 * such as Gson.
 */
package com.welsalia.sdk.ltaccountsdk.bean;

import java.util.List;

//用户在线时长统计上传的数据
public class UserOnlineBean {

    private List<OnlineEntity> online;

    public void setOnline(List<OnlineEntity> online) {
        this.online = online;
    }

    /**
     * One online record; getTm is its only getter, so tm is the one field other code can read back
     * directly without reflection.
     */
    public static class OnlineEntity {

        private String deviceid;
        private String gid;
        private String ltid;
        private String jid;
        private String sid;
        private int tp;
        private String level;
        private long tm;
        private String sig;

        public void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setLtid(String ltid) {
            this.ltid = ltid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setTp(int tp) {
            this.tp = tp;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setTm(long tm) {
            this.tm = tm;
        }

        public long getTm() {
            return tm;
        }

        public void setSig(String sig) {
            this.sig = sig;
        }
    }
}
