package com.branoro.ai.aircondition.activities.gdpr.ariston;

// Spanish text of the terms of use.
public class AristonString {
    /**
     * Every piece is a string literal joined with +, so the whole value is a compile-time constant
     * that javac folds into one string.
     */
    public final static String SAes =
            "Condiciones de Uso\n" +
                    "\n" +
                    "Estos Términos y Condiciones (\"Condiciones de Uso\") constituyen un acuerdo legalmente vinculante entre el usuario (\"Usuario\") y Norvalia Calor S.p.A.,., empresa con sede social en Via Esempio n.1, Italia, Città Esempio (XX), (\"Norvalia\"), y pasarán a ser el acuerdo completo y vinculante entre el Usuario y Norvalia en cuanto el Usuario haga clic en el icono \"Acepto\".\n" +
                    "\n" +
                    "Estas Condiciones de Uso anulan y sustituyen las cláusulas, términos y condiciones que el Usuario haya podido manifestar anteriormente. En adelante, los derechos de las partes estarán sujetos únicamente a las cláusulas, términos y condiciones de las presentes Condiciones de Uso.\n" +
                    "\n" +
                    "El uso del software comporta que el Usuario acepta los términos y condiciones de las presentes Condiciones de Uso.\n" +
                    "\n" +
                    "Si el Usuario no acepta estas Condiciones de Uso, no podrá utilizar el software bajo ningún concepto.\n" +
                    "\n" +
                    "Rescisión por conveniencia\n" +
                    "\n" +
                    "Cualquiera de las partes puede anular su aceptación de estas Condiciones de Uso en cualquier momento previo aviso por escrito a la otra parte con una antelación de 30 días naturales. En caso de que una de las Partes anule su aceptación de estas Condiciones de Uso, el Usuario deberá dejar de utilizar el Software.\n" +
                    "\n" +
                    "Uso del Software\n" +
                    "\n" +
                    "Sin perjuicio de los términos y condiciones que indican estas Condiciones de Uso, Norvalia otorga al Usuario una licencia gratuita e indefinida para utilizar el Software en dispositivos que dispongan del sistema operativo adecuado, según indicación de Norvalia, para supervisar y controlar el dispositivo Norvalia del Usuario desde cualquier lugar del mundo (siempre que sea posible).\n" +
                    "\n" +
                    "Estas Condiciones de Uso no otorgan otros derechos que no sean los indicados hasta el momento en las\n" +
                    "\n" +
                    "presentes Condiciones de Uso.\n" +
                    "\n" +
                    "En especial, quedan explícitamente prohibidas la reventa, venta, alquiler, arrendamiento y exportación del Software en forma alguna si Norvalia no ha dado su consentimiento por escrito.\n" +
                    "\n" +
                    "Salvo en los casos en los que estas Condiciones de Uso lo autoricen expresamente, o salvo en el caso de que esté obligado por ley, el Usuario no puede copiar, reproducir, modificar, transmitir o distribuir el Software o parte del Software o facilitar a terceros la realización de dichas acciones.\n" +
                    "\n" +
                    "El Usuario se compromete a no divulgar información ilegal sobre el Software.\n" +
                    "\n" +
                    "Si en cualquier momento el Usuario descarga, instala y/o utiliza el Software como una aplicación de Apple, el Usuario se compromete a cumplir los términos y condiciones que Apple publique en aquel momento en la página http://www.apple.com/legal/terms y/o los términos y condiciones de terceros que sean aplicables en relación al uso del Software.\n" +
                    "\n" +
                    "Si en cualquier momento el Usuario descarga, instala y/o utiliza el Software como una aplicación de Google Play Store, el Usuario se compromete a cumplir los términos y condiciones que Google Play Store publique en aquel momento en la página www.google.com/mobile/android/market-tos.html y/o los términos y condiciones de terceros que sean aplicables en relación al uso del Software.\n" +
                    "\n" +
                    "De conformidad con las presentes Condiciones de Uso, el Usuario debe descargar, instalar y utilizar el Software a su cargo y en su dispositivo.\n" +
                    "\n" +
                    "A través de este Software, Norvalia puede enviar material publicitario en su propio nombre o en nombre de terceros.\n" +
                    "\n" +
                    "Cuentas de usuario\n" +
                    "\n" +
                    "Algunas de las funciones del Software requieren que el Usuario disponga de una cuenta de usuario.\n" +
                    "\n" +
                    "Norvalia considerará que todo Usuario que utilice el Software dispone de una cuenta de usuario.\n" +
                    "\n" +
                    "Norvalia no se responsabiliza de los daños provocados por el abuso o el uso indebido de las cuentas de usuario por parte de un tercero como consecuencia de una gestión indebida por parte del Usuario de su cuenta de usuario.\n" +
                    "\n" +
                    "Los nombres de usuario y las contraseñas son información importante que debe ser tratada como información estrictamente confidencial.\n" +
                    "\n" +
                    "Las contraseñas deben elegirse de manera confidencial.\n" +
                    "\n" +
                    "Se desaconseja utilizar nombres, fechas de nacimiento, números de teléfono y otros datos claramente relacionados con el usuario como contraseña.\n" +
                    "\n" +
                    "Salvo en los casos en los que sea legalmente obligatorio, no hay que revelar las contraseñas a terceros y el Usuario debe tomar las medidas pertinentes para impedir que averigüen su contraseña.\n" +
                    "\n" +
                    "Si un tercero averigua su contraseña, el usuario deberá aceptar las consecuencias.\n" +
                    "\n" +
                    "Las acciones que se lleven a cabo con el nombre de usuario y la contraseña del Usuario se atribuirán al Usuario, que deberá asumir las consecuencias y la responsabilidad de dichas acciones, incluidos los costes del servicio de internet.\n" +
                    "\n" +
                    "Copyright\n" +
                    "\n" +
                    "Norvalia es el titular de los derechos de propiedad intelectual asociados al Software y el Usuario acepta no tener derecho alguno sobre dichos derechos de propiedad intelectual, salvo en los casos previstos por las presentes Condiciones de Uso.\n" +
                    "\n" +
                    "Nombres/marcas comerciales\n" +
                    "\n" +
                    "Todos los nombres y marcas comerciales que muestre el Software (cuando los haya) y que sean propiedad de Norvalia, ahora y en el futuro, son y serán propiedad exclusiva de Norvalia o sus filiales o serán utilizados bajo licencia de Norvalia o sus filiales.\n" +
                    "\n" +
                    "El uso del Software por parte del Usuario no debe interpretarse, de manera explícita ni implícita, como la concesión de una licencia o un derecho a utilizar los nombres comerciales o las marcas comerciales que muestre el Software (cuando los haya).\n" +
                    "\n" +
                    "Exclusión de garantía\n" +
                    "\n" +
                    "Norvalia ha generado el contenido del Software (incluidas sus traducciones) en la medida de sus posibilidades.\n" +
                    "\n" +
                    "Con todo, el Software y su contenido han sido desarrollados a título meramente informativo y no representan una oferta vinculante por parte de Norvalia.\n" +
                    "\n" +
                    "Norvalia no garantiza que el Software no contiene errores.\n" +
                    "\n" +
                    "El Usuario recibe este Software y su contenido tal como se presentan, sin garantías, explícitas ni implícitas, lo que incluye, entre otros, la garantía de titularidad o no infracción de derechos de terceros, o garantías implícitas de comerciabilidad o adecuación a un determinado propósito.\n" +
                    "\n" +
                    "No se ofrece garantía alguna de que el Software, el contenido del Software o los productos y servicios que presenta sean completos, exactos y fiables.\n" +
                    "\n" +
                    "El Software tiene ciertas limitaciones intrínsecas como, por ejemplo, posibles defectos de diseño y errores de programación.\n" +
                    "\n" +
                    "El Usuario deberá asumir los riesgos asociados a la calidad y la aplicación del Software, y será responsabilidad exclusivamente del Usuario comprobar que el Software lleva a cabo las operaciones que necesita el Usuario antes de utilizarlo para cualquier propósito (que no sea la realización de pruebas).\n" +
                    "\n" +
                    "Limitación de responsabilidad\n" +
                    "\n" +
                    "Al utilizar el Software el Usuario acepta que dicho uso es por su cuenta y riesgo.\n" +
                    "\n" +
                    "El Usuario, como empleado, subcontratista, agente, representante, asesor, instalador, o cualquier otro concepto, acepta no presentar reclamación alguna, en ningún caso, contra Norvalia o sus filiales, en relación a pérdidas, daños, lesiones, gastos, suspensión del trabajo, pérdida de información comercial, suspensión de la actividad y errores o averías en los ordenadores que el Usuario u otras partes puedan sufrir por cualquier motivo, independientemente del origen de los mismos, en relación al uso del Software y el contenido del Software, aunque Norvalia conociera, o debiera conocer, dichas pérdidas potenciales.\n" +
                    "\n" +
                    "En la medida que lo permita la legislación vigente, Norvalia no tendrá responsabilidad alguna por daños, costes, gastos y/o pérdidas directos, indirectos, morales, financieros y/o punitivos que sean el resultado de utilizar, o de la incapacidad de utilizar, el Software y/o la interpretación de su contenido.\n" +
                    "\n" +
                    "Especialmente, no se podrá atribuir responsabilidad alguna a Norvalia si el servicio no está disponible porque el dispositivo móvil tiene un crédito negativo o insuficiente.\n" +
                    "\n" +
                    "Exención de responsabilidad\n" +
                    "\n" +
                    "El Usuario se compromete a eximir a Norvalia y sus filiales de las reclamaciones de indemnización por pérdidas, daños, lesiones, gastos, suspensión del trabajo, pérdidas de información comercial, suspensión de la actividad, o errores o averías de ordenadores que sufran el Usuario u otras partes en relación a\n" +
                    "\n" +
                    "acciones u omisiones por Norvalia o sus filiales, independientemente de si son debidas a negligencias, al\n" +
                    "\n" +
                    "uso del Software por parte del Usuario, a la incapacidad del Usuario por utilizar el Software o por cualquier\n" +
                    "\n" +
                    "otro motivo relacionado con el Software.\n" +
                    "\n" +
                    "Productos de terceros\n" +
                    "\n" +
                    "Norvalia puede permitir que los Usuarios vinculen el Software a uno o más productos o servicios de terceros sin que Norvalia tenga control alguno sobre dichos productos o servicios de terceros.\n" +
                    "\n" +
                    "El uso de productos o servicios de terceros por parte del Usuario se regirá por los términos y condiciones y por la política de privacidad de dicho tercero, sin perjuicio de que la responsabilidad de comprenderlos y aceptarlos, así como del uso de cada producto o servicio de terceros será exclusivamente del Usuario.\n" +
                    "\n" +
                    "Antes de conectar el Software a uno o más productos o servicios de terceros, el Usuario acepta llevar a cabo aquellos procedimientos que indique Norvalia; de lo contrario, no podrá utilizar los productos o servicios de terceros.\n" +
                    "\n" +
                    "Las decisiones sobre el uso de productos o servicios de terceros serán responsabilidad únicamente del Usuario, que puede decidir en cualquier momento habilitar o inhabilitar el producto, y que deberá aceptar las responsabilidades derivadas de su decisión.\n" +
                    "\n" +
                    "El Usuario acepta que, para utilizar productos o servicios de terceros, puede ser necesario compartir información y/o datos personales con terceros. En tal caso, el tercero se convertirá en responsable del tratamiento y los datos personales se procesarán de conformidad con la política de privacidad del tercero.\n" +
                    "\n" +
                    "Norvalia no acepta responsabilidad ni ofrece garantía alguna por la funcionalidad, la seguridad y el uso de productos o servicios de terceros. Así pues, no se puede presentar ninguna reclamación a Norvalia bajo ningún concepto a ese respecto. El Usuario deberá presentar las reclamaciones por productos o servicios de terceros directamente al tercero correspondiente.\n" +
                    "\n" +
                    "Cambios\n" +
                    "\n" +
                    "Norvalia se reserva el derecho de lanzar, cuando lo considere oportuno, y sin previo aviso, nuevas versiones del Software (que incluyan cambios en las prestaciones o en la interface) para sustituir versiones antiguas del Software o para actualizar el contenido del Software.\n" +
                    "\n" +
                    "Norvalia puede modificar las presentes Condiciones de Uso siempre que lo considere oportuno con un preaviso de 5 (cinco) días naturales.\n" +
                    "\n" +
                    "En tal caso, si el Usuario no retira su aceptación en un plazo de 3 (tres) días naturales mediante comunicación por escrito a Norvalia, se dará la modificación por aceptada.\n" +
                    "\n" +
                    "Es responsabilidad del Usuario informarse sobre las Condiciones de Uso vigentes en el momento de acceder o de utilizar el Software.\n" +
                    "\n" +
                    "Protección de datos\n" +
                    "\n" +
                    "Antes de utilizar el Software se guarda automáticamente la dirección IP del producto Norvalia para permitir la comunicación entre el servidor y el producto en sí.\n" +
                    "\n" +
                    "Norvalia solo guarda información personal cuando el Usuario acepta descargar y utilizar el Software, demostrando así interés por su contenido.\n" +
                    "\n" +
                    "Se invita al usuario a visitar la sección correspondiente de la web para leer nuestro aviso de privacidad de conformidad con el Reglamento UE 679/2016 y otra legislación aplicable al respecto.\n" +
                    "\n" +
                    "Varios\n" +
                    "\n" +
                    "Las cláusulas de estas Condiciones de Uso serán aplicables y vinculantes para los sucesores legales,\n" +
                    "\n" +
                    "beneficiarios y representantes legales del Usuario, así como para los cesionarios autorizados.\n" +
                    "\n" +
                    "Salvo que se prevea lo contrario, si alguna cláusula de estas Condiciones de Uso es nula o ineficaz, el hecho de que dicha cláusula sea nula o ineficaz no convierte en nulas o ineficaces las demás cláusulas, y las cláusulas que no sean nulas o ineficaces seguirán vigentes.\n" +
                    "\n" +
                    "La validez e interpretación de estas Condiciones de Uso se regirán por la legislación europea vigente, los litigios que puedan surgir se podrán presentar ante la Autoridad de Control competente en materia de protección de datos, cuando sea aplicable según lo dispuesto en el Reglamento General de Protección de Datos.\n" +
                    "\n" +
                    "Información de contacto\n" +
                    "\n" +
                    "Para más información, o en caso de dudas, se puede utilizar la siguiente dirección electrónica de Norvalia:  info@norvalia.example o privacidad@norvalia.example\n" +
                    "\n";

}
