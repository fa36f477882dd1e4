/*
 * Looks up Kotlin builtin functions in the JVM-signature tables inherited from
 * SpecialGenericSignatures, always keying them by the signature computeJvmSignature derives from
 * the descriptor.
 */
package app.builtins.special

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt.computeJvmSignature
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.firstOverridden

/**
 * Acceso a generic signatures para funciones builtin.
 */
object SpecialBuiltinMethods : SpecialGenericSignatures() {

    fun getSpecialSignature(functionDescriptor: FunctionDescriptor): Name? {
        // Yields null when no JVM signature can be computed or when the computed signature is not
        // a key of the map.
        return Companion.getSIGNATURE_TO_JVM_REPRESENTATION_NAME()[computeJvmSignature(functionDescriptor) ?: return null]
    }

    fun isSpecialFunction(functionDescriptor: FunctionDescriptor): Boolean {
        // Non-builtins fail at once; otherwise the override chain is searched, and any overridden
        // function with a mapped signature makes the result true.
        return KotlinBuiltIns.isBuiltIn(functionDescriptor) && firstOverridden(functionDescriptor, false) {
            Companion.getSIGNATURE_TO_JVM_REPRESENTATION_NAME().containsKey(
                computeJvmSignature(it)
            )
        } != null
    }

    fun FunctionDescriptor.isRemoveAtFunction(): Boolean {
        // Name and full JVM signature must both match, so a removeAt overload with other
        // parameters returns false.
        return this.name.asString() == "removeAt" &&
                (computeJvmSignature(this) == Companion.getREMOVE_AT_NAME_AND_SIGNATURE().signature)
    }
}
