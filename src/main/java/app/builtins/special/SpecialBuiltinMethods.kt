package app.builtins.special

import ac.d
import app.builtins.base.isBuiltinOverride
import app.builtins.signature.SignatureUtils
import app.builtins.special.z_2
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import tb.f_2

/**
 * Acceso a generic signatures para funciones builtin.
 */
object SpecialBuiltinMethods : z_2() {

    fun getSpecialSignature(functionDescriptor: FunctionDescriptor): f_2? {
        // Returns null when no JVM descriptor can be computed, and also when the descriptor has no
        // entry.
        return specialSignatures[SignatureUtils.computeJvmDescriptor(functionDescriptor) ?: return null]
    }

    fun isSpecialFunction(functionDescriptor: FunctionDescriptor): Boolean {
        // The map lookup runs only for builtin overrides.
        return functionDescriptor.isBuiltinOverride() && functionDescriptor.d(false) {
            specialSignatures.containsKey(
                SignatureUtils.computeJvmDescriptor(functionDescriptor)
            )
        } != null
    }

    /**
     * Both the name and the JVM descriptor must match.
     */
    fun FunctionDescriptor.isRemoveAtFunction(): Boolean {
        return this.name.asString() == "removeAt" &&
                (SignatureUtils.computeJvmDescriptor(this) == removeAtName.asString())
    }
}
