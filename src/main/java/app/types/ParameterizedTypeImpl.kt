/*
 * Substitutes type arguments for type parameters: a lookup resolves the key's declaration to a
 * parameter and returns the argument stored at that parameter's index.
 */
package app.types

import app.descriptors.TypeParameterDescriptor

class ParameterizedTypeImpl(
        private val parameters: Array<TypeParameterDescriptor>,
        private val arguments: Array<TypeProjection>,
        private val nullable: Boolean
) : TypeBase() {

    /**
     * Instances built from lists are never marked nullable.
     */
    constructor(parameters: List<TypeParameterDescriptor>, argumentsList: List<TypeProjection>) : this(
            parameters.toTypedArray(), argumentsList.toTypedArray(), false
    )

    override fun isMarkedNullable() = nullable

    override fun isEmpty() = arguments.isEmpty()

    override fun get(key: KotlinType): TypeProjection? {
        return (key.constructor.declarationDescriptor as? TypeParameterDescriptor)
                ?.takeIf {
                    // Rejects indices beyond the parameter array and parameters from another
                    // declaration that share the index; either case yields null.
                    it.index < parameters.size && parameters[it.index].typeConstructor == it.typeConstructor
                }
                ?.let { arguments[it.index] }
    }
}
