package tensor

import kotlin.math.min

/**
 * A tensor is a multi-dimensional array with uniform data type.
 */
public class Tensor(shape: IntArray) {
    private var shape: IntArray
    private var size: Int

    val rank: Int
        get() = shape.size
    private var data: FloatArray

    fun getDimension(i: Int): Int {
        return shape[i]
    }

    fun getData(): FloatArray {
        return data
    }

    fun setShape(shape: IntArray) {
        this.shape = shape
        val newSize = computeSize(shape)
        val newData = FloatArray(newSize)
        // Leading values are kept up to the smaller size. Growing from 6 to 8 keeps six values and
        // adds two zeros.
        System.arraycopy(data, 0, newData, 0, min(size, newSize))
        data = newData
        size = newSize
    }

    /**
     * Tensor constructor to construct a tensor with an input shape. The initial values of tensor are 0.
     *
     * @param shape an array of integer values representing shapes.
     */
    init {
        this.shape = shape
        size = computeSize(shape)
        data = FloatArray(size)
    }

    companion object {
        /**
         * Compute tensor data size given a shape.
         * @param shape an array of integer.
         * @return the tensor data size.
         */
        private fun computeSize(shape: IntArray): Int {
            // Product of all dimensions, so [2, 3, 4] gives 24. An empty shape throws from reduce.
            return shape.reduce { acc, i -> acc * i }
        }
    }
}
