package com.ixtenix.talkingfriends.view.puzzle.progress.model;

/**
 * Progress of one picture puzzle, kept as JSON in the saved puzzle list: how far it is unlocked,
 * which of its pieces are uncovered, its picture in the assets and its caption.
 */
public class ProgressPuzzleStatus {

    /**
     * A puzzle is LOCKED until play reaches it, STARTED while its pieces are being uncovered and
     * UNLOCKED once the whole picture shows.
     */
    public enum UnlockStatus {
        LOCKED,
        STARTED,
        UNLOCKED
    }

    private UnlockStatus unlockStatus = UnlockStatus.LOCKED;
    private boolean[][] unlockedPieces;
    private String pathToPuzzlePicture;
    private String puzzleCaption;

    public UnlockStatus getUnlockStatus() {
        return unlockStatus;
    }

    public void setUnlockStatus(UnlockStatus unlockStatus) {
        this.unlockStatus = unlockStatus;
    }

    /** Rows of pieces, each row's columns: true where the piece is uncovered. */
    public boolean[][] getUnlockedPieces() {
        return unlockedPieces;
    }

    public void setUnlockedPieces(boolean[][] unlockedPieces) {
        this.unlockedPieces = unlockedPieces;
    }

    public String getPathToPuzzlePicture() {
        return pathToPuzzlePicture;
    }

    public void setPathToPuzzlePicture(String pathToPuzzlePicture) {
        this.pathToPuzzlePicture = pathToPuzzlePicture;
    }

    public void setPuzzleCaption(String puzzleCaption) {
        this.puzzleCaption = puzzleCaption;
    }
}
