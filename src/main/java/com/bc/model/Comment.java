/*
 * Plain serializable record of a comment. It holds the comment's id, publish state, type, content,
 * optional reward and timestamp, the commenter, the object commented on, and the comment or person
 * replied to. Each property is a protected field with a getter and setter that pass the value
 * through unchanged, so subclasses can also use the fields directly.
 */
package com.bc.model;

import java.io.Serializable;

/**
 * Java serialization writes all of these fields, since none is marked transient.
 */
public class Comment implements Serializable {
    //----"评论实体信息"----
    protected int commentId;    //评论Id
    public int getCommentId() {
        return this.commentId;
    }
    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    //----"评论发布状态"----
    protected short state;    //评论发布状态
    /**
     * These are the known state codes. setState stores any short without checking it against them,
     * so other values pass through.
     */
    public final static short STATE_NEW = 1;    //"评论发布状态-新评论"
    public final static short STATE_DELETED = 9;    //"评论发布状态-评论已删除"
    public short getState() {
        return this.state;
    }
    public void setState(short state) {
        this.state = state;
    }

    //----"实体信息内容形式"----
    protected short entityMode;
    public short getEntityMode() {
        return this.entityMode;
    }
    public void setEntityMode(short entityMode) {
        this.entityMode = entityMode;
    }

    //----"被评论对象Id"----
    protected int beCommentedId;    //被评论对象Id
    public int getBeCommentedId() {
        return this.beCommentedId;
    }
    public void setBeCommentedId(int beCommentedId) {
        this.beCommentedId = beCommentedId;
    }

    //----"被评论对象标题"----
    protected String beCommentedTitle;    //被评论对象标题
    public String getBeCommentedTitle() {
        return this.beCommentedTitle;
    }
    public void setBeCommentedTitle(String beCommentedTitle) {
        this.beCommentedTitle = beCommentedTitle;
    }

    //----"被评论对象所有者Id"----
    protected int beCommentedOwnerId;    //被评论对象所有者Id
    public int getBeCommentedOwnerId() {
        return this.beCommentedOwnerId;
    }
    public void setBeCommentedOwnerId(int beCommentedOwnerId) {
        this.beCommentedOwnerId = beCommentedOwnerId;
    }


    //----"被回复人Id"----
    protected Integer beRepliederId;    //被回复人Id
    /**
     * The reply fields use Integer rather than int, so a comment that replies to no one can hold
     * null instead of 0. Callers that unbox them must check for null first.
     */
    public Integer getBeRepliederId() {
        return this.beRepliederId;
    }
    public void setBeRepliederId(Integer beRepliederId) {
        this.beRepliederId = beRepliederId;
    }

    //----"被回复评论简单Id"----
    protected Integer beRepliedCommentId;    //被回复评论简单Id
    public Integer getBeRepliedCommentId() {
        return this.beRepliedCommentId;
    }
    public void setBeRepliedCommentId(Integer beRepliedCommentId) {
        this.beRepliedCommentId = beRepliedCommentId;
    }

    //----"被回复评论内容"----
    protected String beRepliedCommentContent;    //被回复评论内容
    /**
     * This content copy is independent of beRepliedCommentId; nothing here keeps the two in step.
     */
    public String getBeRepliedCommentContent() {
        return this.beRepliedCommentContent;
    }
    public void setBeRepliedCommentContent(String beRepliedCommentContent) {
        this.beRepliedCommentContent = beRepliedCommentContent;
    }

    //----"评论种类"----
    protected short commentType;    //评论种类
    /**
     * Like the state codes, setCommentType does not enforce these values.
     */
    public final static short COMMENTTYPE_NORMAL = 1;    //"评论种类-普通评论"
    public final static short COMMENTTYPE_REWARD = 2;    //"评论种类-打赏评论"
    public short getCommentType() {
        return this.commentType;
    }
    public void setCommentType(short commentType) {
        this.commentType = commentType;
    }

    //----"评论内容"----
    protected String commentContent;    //评论内容
    public String getCommentContent() {
        return this.commentContent;
    }
    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    //----"评论打赏额度"----
    protected Integer rewardAmount;    //评论打赏额度
    /**
     * Nullable like the reply ids, so a comment with no reward can hold null. Unboxing a null into
     * an int throws NullPointerException.
     */
    public Integer getRewardAmount() {
        return this.rewardAmount;
    }
    public void setRewardAmount(Integer rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    //----"评论操作时间戳"----
    protected int commentTimestamp;    //评论操作时间戳
    /**
     * Stored as an int, so it is capped at 2147483647. This class does not fix its unit.
     */
    public int getCommentTimestamp() {
        return this.commentTimestamp;
    }
    public void setCommentTimestamp(int commentTimestamp) {
        this.commentTimestamp = commentTimestamp;
    }

    //----"评论者Id"----
    protected int commenterId;    //评论者Id
    /**
     * The int ids default to 0 on a new object until they are set.
     */
    public int getCommenterId() {
        return this.commenterId;
    }
    public void setCommenterId(int commenterId) {
        this.commenterId = commenterId;
    }

    //----"评论者头像"----
    protected String commenterPortrait;    //评论者头像
    public String getCommenterPortrait() {
        return this.commenterPortrait;
    }
    public void setCommenterPortrait(String commenterPortrait) {
        this.commenterPortrait = commenterPortrait;
    }

    //----"被回复人姓名"----
    protected String beRepliederName;    //被回复人姓名
    /**
     * This name is stored apart from beRepliederId and is not derived from it.
     */
    public String getBeRepliederName() {
        return this.beRepliederName;
    }
    public void setBeRepliederName(String beRepliederName) {
        this.beRepliederName = beRepliederName;
    }

    //----"评论者姓名"----
    protected String commenterName;    //评论者姓名
    public String getCommenterName() {
        return this.commenterName;
    }
    public void setCommenterName(String commenterName) {
        this.commenterName = commenterName;
    }

}
