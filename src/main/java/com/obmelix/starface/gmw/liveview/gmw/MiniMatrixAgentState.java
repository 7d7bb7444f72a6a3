/*
 * Five plain constants naming agent states, with no fields or methods.
 */
package com.obmelix.starface.gmw.liveview.gmw;

public enum MiniMatrixAgentState {
    AVAILABLE,
    FLASHY,
    BUSY,
    QUEUE_PAUSE,
    NOT_AVAILABLE
}
