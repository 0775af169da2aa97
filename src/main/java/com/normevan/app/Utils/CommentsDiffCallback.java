package com.normevan.app.Utils;

import androidx.recyclerview.widget.DiffUtil;

import com.normevan.app.Models.Comment;

import java.util.List;
import java.util.Objects;

/**
 * Diffs two comment lists. Items match by id; contents match when text, counts, reaction and pin
 * state are equal. The lists are read while calculateDiff runs, so the old one may be cleared
 * right after.
 */
public class CommentsDiffCallback extends DiffUtil.Callback {
    private final List<Comment> oldList;
    private final List<Comment> newList;

    public CommentsDiffCallback(List<Comment> oldList, List<Comment> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Comment oldComment = oldList.get(oldItemPosition);
        Comment newComment = newList.get(newItemPosition);
        return Objects.equals(oldComment.getText(), newComment.getText())
                && oldComment.getLikes() == newComment.getLikes()
                && oldComment.getDislikes() == newComment.getDislikes()
                && Objects.equals(oldComment.getUserLikeType(), newComment.getUserLikeType())
                && oldComment.isPinned() == newComment.isPinned()
                && oldComment.isSpoiler() == newComment.isSpoiler()
                && Objects.equals(oldComment.getTimeAgo(), newComment.getTimeAgo());
    }
}
