package com.like;

/**
 * Stand-in for the LikeButton library's listener (com.like.OnLikeListener), which no registry here
 * serves. Written from the app's own calls only.
 *
 * Kept in Java on purpose: the adapters override it both as liked(likeButton: LikeButton?) and as
 * liked(likeButton: LikeButton), which Kotlin accepts only for a Java parameter.
 */
public interface OnLikeListener {

    /** Called after a tap has turned the button on. */
    void liked(LikeButton likeButton);

    /** Called after a tap has turned the button off. */
    void unLiked(LikeButton likeButton);
}
