/*
 * Holds a user's UID and the list of that user's roles, each with ids, names, level, login time
 * and status, and picks one "current" role from the list by one of two rules: newest login time,
 * or last entry whose status is "1". Both pickers read the list through getRoles and return null
 * when it is null or empty, so callers must handle a null role.
 */
package com.welsalia.sdk.ltaccountsdk.bean;

import java.util.List;

public class GameUserbean {

    /**
     * 接口用户的UID
     */
    private String uid;
    /**
     * 区服信息-角色信息的集合
     */
    private List<RolesEntity> roles;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setRoles(List<RolesEntity> roles) {
        this.roles = roles;
    }

    public String getUid() {
        return uid;
    }

    public List<RolesEntity> getRoles() {
        return roles;
    }


    /*获取最后一次登陆信息*/
    public RolesEntity getCurrentUserInfoByLoginTime() {
        // Starts from the first role and replaces it only on a strictly larger lgtime, so ties
        // keep the earlier entry; for lgtime values [5, 9, 9] the result is the role at index 1.
        RolesEntity rolesEntity = null;
        List<RolesEntity> rolesEntities = this.getRoles();
        if (rolesEntities != null && rolesEntities.size() > 0) {
            rolesEntity = rolesEntities.get(0);
            for (int i = 1; i < rolesEntities.size(); i++) {
                if (rolesEntities.get(i).getLgtime() > rolesEntity.getLgtime()) {
                    rolesEntity = rolesEntities.get(i);
                }
            }
        }
        return rolesEntity;
    }


    //游戏用户的信息Bean
    public static class RolesEntity {

        private String jid;
        private String jname;
        private String sid;
        private String sname;
        private String level;
        /**
         * The only field compared numerically; getCurrentUserInfoByLoginTime uses it to pick the
         * most recent role.
         */
        private Long lgtime;
        /**
         * getCurrentUserInfo matches this against the string "1".
         */
        private String status;

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setJname(String jname) {
            this.jname = jname;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLgtime(Long lgtime) {
            this.lgtime = lgtime;
        }

        public String getJid() {
            return jid;
        }

        public String getJname() {
            return jname;
        }

        public String getSid() {
            return sid;
        }

        public String getSname() {
            return sname;
        }

        public String getLevel() {
            return level;
        }

        public Long getLgtime() {
            return lgtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /*获取最后一个status为1的角色信息*/
    public RolesEntity getCurrentUserInfo() {
        // Scans the whole list without stopping early, so the last matching role wins; for
        // statuses ["1", "0", "1"] the result is the role at index 2, and with no "1" it stays
        // null.
        RolesEntity rolesEntity = null;
        List<RolesEntity> rolesEntities = this.getRoles();
        if (rolesEntities != null && rolesEntities.size() > 0) {
            for (int i=0;i<rolesEntities.size();i++){
                if(rolesEntities.get(i).getStatus().equals("1")){
                    rolesEntity = rolesEntities.get(i);
                }
            }
        }
        return rolesEntity;
    }

}
