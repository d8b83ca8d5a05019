package unnamed;

/** Base of the array helper facade ArrayFunctionsKt. */
class ArrayFunctionsBase {
}
