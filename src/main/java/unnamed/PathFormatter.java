/*
 * Builds a path string from a scope stack, starting with $ and adding one segment for each of the
 * first stackSize levels.
 */
package unnamed;

final class PathFormatter {

    PathFormatter() {
    }

    static String toPath(int stackSize, int[] stack, String[] pathNames, int[] pathIndices) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('$');
        for (int index = 0; index < stackSize; index++) {
            int scope = stack[index];
            // Scopes 1 and 2 add [index]. Scopes 3 to 5 add a dot and the name, or only the dot if
            // the name is null. For example, stack {1,3}, indices {2,_} and names {_,"id"} give
            // $[2].id. Other scopes add nothing.
            switch (scope) {
                // indexed scopes
                case 1:
                case 2:
                    stringBuilder.append('[');
                    stringBuilder.append(pathIndices[index]);
                    stringBuilder.append(']');
                    break;
                // named scopes
                case 3:
                case 4:
                case 5:
                    stringBuilder.append('.');
                    if (pathNames[index] != null) {
                        stringBuilder.append(pathNames[index]);
                    }
                    break;
                default:
                    break;
            }
        }
        return stringBuilder.toString();
    }
}
