/*
 * Caches a TagState per Tag in a locked map, fills missing entries from a string cache, and writes
 * updates back. The three Any fields are cast on each use. loadState and saveState therefore need
 * the two-argument constructor, while get needs providers in all three slots. Any other mix fails
 * with ClassCastException.
 */
package cache.tags

import android.content.Context
import androidx.collection.ArrayMap
import factories.InstanceFactory
import persistence.LocalStore
import providers.InstanceProvider
import registry.StateRegistry
import service.ServiceClient
import service.ServiceConfig
import states.TagState
import storage.PersistentStateCache
import storage.StateCache
import tagging.Tag

/**
 * Keeps the last state id per tag in memory and in [StateCache];
 * when built from three providers it also creates a [ServiceClient] in [get].
 */
class TagStateStore(
    private val cacheStore: Any,
    private val eventSink: Any,
    private val stateMap: Any
) : InstanceFactory {

    /**
     * Starts with an empty ArrayMap as the per-tag cache.
     */
    constructor(cache: PersistentStateCache, eventSink: StateRegistry) :
        this(cache, eventSink, ArrayMap<Tag, TagState?>())

    @Suppress("UNCHECKED_CAST")
    fun loadState(tag: Tag): TagState? {
        synchronized(stateMap) {
            // getOrPut treats a stored null as missing, so a tag with no persisted value is read
            // from the cache again on every call.
            return (stateMap as MutableMap<Tag, TagState?>).getOrPut(tag) {
                // The stored text is parsed with toLong, so non-numeric text throws
                // NumberFormatException.
                val value = (cacheStore as StateCache).read(tag.id)?.toLong()
                value?.let { TagState(it) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun saveState(
        tag: Tag,
        currentTimestamp: Long,
        isBlankTag: Boolean
    ) {
        // Tag.NONE is never cached, registered or persisted.
        if (tag == Tag.NONE)
            return

        synchronized(stateMap) {
            // loadState locks the same monitor again, and because synchronized is reentrant this
            // does not deadlock.
            val currentState = loadState(tag)

            (stateMap as MutableMap<Tag, TagState?>)[tag] = if (currentState == null) {
                TagState(currentTimestamp)
            } else {
                // An existing entry keeps its interval and only the timestamp changes; an entry
                // with interval 5 becomes TagState(now, 5).
                TagState(currentTimestamp, currentState.interval)
            }

            (eventSink as StateRegistry).register(tag.id, "/", currentTimestamp.toString())
            // Registration above happens for every tag except NONE, but only non-blank tags are
            // also written to the persistent cache.
            if (!isBlankTag)
                (cacheStore as StateCache).write(tag.id, currentTimestamp.toString())
        }
    }

    /**
     * Each call builds a new ServiceClient from fresh get calls on the three providers.
     */
    override fun get(): Any {
        val context = (cacheStore as InstanceProvider<*>).get() as Context
        val store = (eventSink as InstanceProvider<*>).get() as LocalStore
        val config = (stateMap as InstanceProvider<*>).get() as ServiceConfig
        return ServiceClient(context, store, config)
    }
}
