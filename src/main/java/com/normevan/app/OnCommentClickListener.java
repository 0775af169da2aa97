package com.normevan.app;

/**
 * Implemented by CommentsActivity and RepliesActivity; their adapters call it when the user picks
 * "edit" on a comment or reply.
 */
public interface OnCommentClickListener {
    /**
     * @param commentId id of the comment to edit
     * @param isSpoiler the comment's spoiler flag (always false for replies)
     * @param parentId  the comment's thread id, or for a reply the id of its parent comment
     */
    void onEditComment(String commentId, boolean isSpoiler, String parentId);
}
