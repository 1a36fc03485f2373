/*
 * Serial form for a map. Writing emits a zero flag byte, the entry count, then each key followed
 * by its value. Reading rejects any other flag or a negative count, refills a map from r0_2.d
 * sized to that count, and stores r0_2.b's result. readResolve then returns that map in place of
 * this object.
 */
package fk0

import ek0.r0_2
import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

internal class i_2(private var map: Map<*, *>) : Externalizable {
    /**
     * Externalizable needs a no-argument constructor; the r0_2.i() map is only a placeholder until
     * readExternal replaces it.
     */
    constructor() : this(r0_2.i())

    private fun readResolve(): Any = map

    override fun writeExternal(output: ObjectOutput) {
        // Flags
        output.writeByte(0)

        // Map
        output.writeInt(map.size)
        for ((key, value) in map) {
            output.writeObject(key)
            output.writeObject(value)
        }
    }

    override fun readExternal(input: ObjectInput) {
        // Flags
        val flags = input.readByte().toInt()
        if (flags != 0) throw InvalidObjectException("Unsupported flags value: $flags")


        // Map
        val size = input.readInt()
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")

        val map = r0_2.d<Any?, Any?>(size)
        repeat(size) {
            val key = input.readObject()
            val value = input.readObject()
            map[key] = value
        }
        this.map = r0_2.b(map)
    }

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
