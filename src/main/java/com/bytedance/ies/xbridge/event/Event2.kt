/*
 * An event with a name, a creation time and an optional payload; equality covers all three fields,
 * while ordering uses only the timestamp.
 */
package com.bytedance.ies.xbridge.event

import com.bytedance.ies.xbridge.XObject

class Event2 (
    val eventName: String,
    val timestamp: Long,
    val params: XObject?
) : Comparable<Event2> {
    private var note: String = ""

    /**
     * Orders events by timestamp, but ties return -1 rather than 0, so no two events ever compare
     * as equal and a sorted set keeps every event it is given, even ones with the same time.
     */
    override fun compareTo(other: Event2): Int {
        return if (this.timestamp != other.timestamp) {
            this.timestamp.compareTo(other.timestamp)
        } else {
            -1
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if(other is Event2){
            this.eventName == other.eventName && this.timestamp == other.timestamp && this.params == other.params
        } else {
            false
        }
    }

    /**
     * Mixes the same three fields as equals using the usual 31 multiplier, so equal events hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Event(eventName=$eventName, timestamp=$timestamp, params=$params)"
    }
}
